// Stand-in for the game-centre SDK (not rebuilt): which reward video to show.
package com.qtt.gcenter.sdk.ads.options;

public class RewardVideoOption {
    public String index;
    public int orientation;
}
