// Stand-in for the game-centre SDK (not rebuilt): the result of the small-amount withdrawal ad.
package com.qtt.gcenter.sdk.interfaces;

public interface IWithDrawStateListener {
    void onComplete();

    void onFail();
}
