// Stand-in for the game-centre SDK (not rebuilt): a picture laid over a composite's main picture.
package com.qtt.gcenter.sdk.share;

public class GCChildPic {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;

    public GCChildPic(String url, int x, int y, int width, int height) {
        this.url = url;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
