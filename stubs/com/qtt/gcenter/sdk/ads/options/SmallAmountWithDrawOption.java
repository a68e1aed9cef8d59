// Stand-in for the game-centre SDK (not rebuilt): which small-amount withdrawal ad to show.
package com.qtt.gcenter.sdk.ads.options;

public class SmallAmountWithDrawOption {
    public String index;
}
