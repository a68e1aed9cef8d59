// Stand-in for the game-centre SDK (not rebuilt): a picture to share: from a URL or a bitmap, with a QR code or child pictures.
package com.qtt.gcenter.sdk.share;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class GCPic {
    public String url;
    public Bitmap bitmap;
    public String qrLink;
    public int qrX;
    public int qrY;
    public int qrSize;
    public ArrayList<GCChildPic> childPics;

    public GCPic(String url) {
        this.url = url;
    }

    public GCPic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public GCPic(String url, String qrLink, int qrX, int qrY, int qrSize) {
        this.url = url;
        this.qrLink = qrLink;
        this.qrX = qrX;
        this.qrY = qrY;
        this.qrSize = qrSize;
    }

    public GCPic(String url, ArrayList<GCChildPic> childPics) {
        this.url = url;
        this.childPics = childPics;
    }
}
