// Stand-in for the game-centre SDK (not rebuilt): the callback that init, login, logout and exit answer on.
package com.qtt.gcenter.sdk.interfaces;

import com.qtt.gcenter.sdk.entities.GCUserInfo;

public interface IGCCallBack {
    void loginCallBack(int code, String msg, GCUserInfo userInfo);

    void logoutCallBack(int code, String msg);

    void initCallBack(int code, String msg);

    void exitCallBack(int code, String msg);

    void businessCallBack(int code, Object object);
}
