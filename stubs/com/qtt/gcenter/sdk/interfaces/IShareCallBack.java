// Stand-in for the game-centre SDK (not rebuilt): the result of a share.
package com.qtt.gcenter.sdk.interfaces;

public interface IShareCallBack {
    void shareResult(int code, int target, String msg);

    void shareError(int code, String msg);
}
