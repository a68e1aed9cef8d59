// Stand-in for the game-centre SDK (not rebuilt): what to share. Kinds: 0 pictures, 1 text, 2 link, 4 pictures with a QR code.
package com.qtt.gcenter.sdk.share;

import java.util.ArrayList;

public class GCShareObj {
    public final int kind;
    public String title;
    public String desc;
    public String iconUrl;
    public String link;
    public int target;
    public ArrayList<GCPic> pics;

    public GCShareObj(int kind) {
        this.kind = kind;
    }
}
