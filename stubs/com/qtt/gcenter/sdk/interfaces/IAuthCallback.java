// Stand-in for the game-centre SDK (not rebuilt): the result of a withdrawal authorisation.
package com.qtt.gcenter.sdk.interfaces;

import java.util.HashMap;

public interface IAuthCallback {
    void success(int tpWay, String authUserName, HashMap<String, String> userParams);

    void failure(int code, String msg);
}
