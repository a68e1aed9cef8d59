// Stand-in for the game-centre SDK (not rebuilt): the application that hands the SDK the product's ids.
package com.qtt.gcenter.sdk.activity;

import android.app.Application;

import com.qtt.gcenter.sdk.GCParams;

import java.util.ArrayList;

public abstract class GameApplication extends Application {
    public abstract GCParams getParams_2();

    public ArrayList<String> getNecessaryPermissionList() {
        return new ArrayList<>();
    }

    public boolean needRequestPermissionInSplash() {
        return false;
    }
}
