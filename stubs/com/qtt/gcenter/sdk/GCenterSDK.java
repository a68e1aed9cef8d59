// Stand-in for the game-centre SDK (not rebuilt): no sign-in, ad, withdrawal or share service stands
// behind it. It answers each call plainly, as the README says, so that the game's code runs.
package com.qtt.gcenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.qtt.gcenter.sdk.activity.GameApplication;
import com.qtt.gcenter.sdk.ads.options.RewardVideoOption;
import com.qtt.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.qtt.gcenter.sdk.entities.GCReportInfo;
import com.qtt.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.qtt.gcenter.sdk.interfaces.IAuthCallback;
import com.qtt.gcenter.sdk.interfaces.IGCCallBack;
import com.qtt.gcenter.sdk.interfaces.IGCViewStateListener;
import com.qtt.gcenter.sdk.interfaces.IShareCallBack;
import com.qtt.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.qtt.gcenter.sdk.share.GCPic;
import com.qtt.gcenter.sdk.share.GCShareObj;

public class GCenterSDK {
    private static final String TAG = "GCenterSDK";
    private static GCenterSDK instance = null;

    private Activity initActivity;
    private IGCCallBack callBack;
    private IGCViewStateListener splashListener;

    public static GCenterSDK getInstance() {
        if (instance == null) {
            instance = new GCenterSDK();
        }
        return instance;
    }

    /**
     * Takes the ids from the GameApplication, asks for its permissions when it wants them asked
     * at the splash, and answers 2000; without a GameApplication with ids it answers 2001.
     */
    public void init(Activity activity, IGCCallBack callBack) {
        initActivity = activity;
        this.callBack = callBack;
        Application application = activity.getApplication();
        GCParams params = application instanceof GameApplication ? ((GameApplication) application).getParams_2() : null;
        if (params == null) {
            callBack.initCallBack(2001, "no GameApplication with params");
            return;
        }
        GameApplication gameApplication = (GameApplication) application;
        if (gameApplication.needRequestPermissionInSplash()) {
            activity.requestPermissions(gameApplication.getNecessaryPermissionList().toArray(new String[0]), 0);
        }
        callBack.initCallBack(2000, params.appId);
    }

    public void login() {
        // In this stub every sign-in entry point answers loginCallBack with 3001 and a null user,
        // so no session ever starts and the game always sees a failed sign-in instead of the SDK's
        // sign-in flow.
        noSignIn();
    }

    public void callLoginPage(Activity activity) {
        noSignIn();
    }

    public void forceLogin(Activity activity, String tag) {
        noSignIn();
    }

    private void noSignIn() {
        callBack.loginCallBack(3001, "no sign-in service here", null);
    }

    public void logout() {
        Log.i(TAG, "logout");
        callBack.logoutCallBack(4000, "logged out");
    }

    public void closeApp() {
        initActivity.finish();
    }

    public void showSplashAd(Activity activity, IGCViewStateListener listener) {
        splashListener = listener;
        listener.show(null, "splash");
    }

    public void hideSplashAd() {
        splashListener.hide(null, "splash");
    }

    public void showRewardVideoAd(Activity activity, RewardVideoOption option, AdRewardVideoCallBackAdapter adapter) {
        // The stub reports a load start and then an immediate failure, so no video ever shows and
        // onReward is never called here, unlike the SDK, whose events follow a real ad.
        adapter.onAdLoadStart();
        adapter.onAdLoadFailure("no ad service here: " + option.index);
    }

    public void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option, IWithDrawStateListener listener) {
        listener.onFail();
    }

    public void authWithdraw(Activity activity, int way, int amount, IAuthCallback callback) {
        callback.failure(-1, "no withdrawal service here");
    }

    // Nobody is signed in, so there is no user id or token.
    public String getDtu() {
        return "";
    }

    public String getTk() {
        return "";
    }

    public void reportInfo(GCReportInfo info) {
        Log.i(TAG, "reportInfo " + info);
    }

    public void openFeedBackPage() {
        Log.i(TAG, "openFeedBackPage");
    }

    public void setGameHotFixedVersion(String version, String appVersion) {
        Log.i(TAG, "setGameHotFixedVersion " + version + " " + appVersion);
    }

    public void share(Activity activity, GCShareObj obj, String type, IShareCallBack callBack) {
        Log.i(TAG, "share " + type + ": kind " + obj.kind + ", target " + obj.target);
        // A share here only checks its content and then reports success or an error; nothing is
        // sent to any share target.
        if (canShare(obj)) {
            callBack.shareResult(0, obj.target, "shared");
        } else {
            callBack.shareError(-1, "nothing to share for kind " + obj.kind);
        }
    }

    // Text needs a title, a link needs the link, and pictures need each a URL or a bitmap.
    private static boolean canShare(GCShareObj obj) {
        switch (obj.kind) {
            case 1:
                return !TextUtils.isEmpty(obj.title);
            case 2:
                return !TextUtils.isEmpty(obj.link);
            case 0:
            case 4:
                if (obj.pics == null || obj.pics.isEmpty()) {
                    return false;
                }
                for (GCPic pic : obj.pics) {
                    if (TextUtils.isEmpty(pic.url) && pic.bitmap == null) {
                        return false;
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
