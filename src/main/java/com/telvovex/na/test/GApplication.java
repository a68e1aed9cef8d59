/*
 * Extends the SDK's GameApplication to supply its settings: a permission list holding only
 * external storage write access, a flag asking for permissions on the splash screen, an
 * error-level startup log after the base onCreate, and a GCParams object built with fixed ids and
 * debug turned on.
 */
package com.telvovex.na.test;

import android.Manifest;
import android.util.Log;

import com.qtt.gcenter.sdk.GCParams;
import com.qtt.gcenter.sdk.activity.GameApplication;

import java.util.ArrayList;

public class GApplication extends GameApplication {


    @Override
    public ArrayList<String> getNecessaryPermissionList() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    @Override
    public boolean needRequestPermissionInSplash() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("TT","TT-Start");
    }

    @Override
    public GCParams getParams_2() {
        // A new GCParams is built on each call; the statistics key is left empty and debug mode is
        // enabled.
        GCParams params = new GCParams
                .Builder()
                .setAppId("YOUR_GAME_APP_ID")
                .setAccountId("iggame.igfktjn")
                .setClientId("igfktjn")
                .setNativeId("1098")
                .setVersionId("527")
                .setAppNameEn("igfktjn")
                .setUMAppKey("")//第三方统计
                .setBugLyAppId("YOUR_BUGLY_APP_ID")//bugly
                .setDebug(true)//开启debug
                .build();
        return params;
    }

}
