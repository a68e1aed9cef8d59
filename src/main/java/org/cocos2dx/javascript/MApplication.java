/*
 * Application subclass that gives GCenterSDK its product parameters through getParams_2. These are
 * built on each call from fixed ids, with debug mode switched on. onCreate only defers to the base
 * class.
 */
package org.cocos2dx.javascript;

import com.qtt.gcenter.sdk.GCParams;
import com.qtt.gcenter.sdk.activity.GameApplication;

public class MApplication extends GameApplication {
    @Override
    public GCParams getParams_2() {
        //GCParams参数为产品参数
        GCParams params = new GCParams.Builder()
                .setAppId("YOUR_APP_ID")
                .setAccountId("YOUR_ACCOUNT_ID")
                .setClientId("YOUR_CLIENT_ID")
                .setNativeId("1098")
                .setVersionId("527")
                .setAppNameEn("YOUR_APP_NAME")
                .setDebug(true)
                .build();
        return params;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
