/*
 * Links the JavaScript game with GCenterSDK. Static methods called from script start SDK actions,
 * and SDK callbacks answer by evaluating QttManager script calls through the Cocos2dx bridge. init
 * must run first, because it stores the activity that every later call uses. It also registers
 * sdkCallBack, which handles login, init, exit and business events. Results travel either as JSON
 * text inside a single-quoted JavaScript string or as fixed numeric codes, and every script call
 * is posted to the GL thread. The splash ad's visibility is kept in a static flag that the game
 * can poll.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.Toast;

import com.qtt.gcenter.sdk.GCenterSDK;
import com.qtt.gcenter.sdk.ads.options.RewardVideoOption;
import com.qtt.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.qtt.gcenter.sdk.entities.GCReportInfo;
import com.qtt.gcenter.sdk.entities.GCUserInfo;
import com.qtt.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.qtt.gcenter.sdk.interfaces.IAuthCallback;
import com.qtt.gcenter.sdk.interfaces.IGCCallBack;
import com.qtt.gcenter.sdk.interfaces.IGCViewStateListener;
import com.qtt.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class IGNativeSdk {
    private static Cocos2dxActivity _activity;
    private static final String TAG = "IG_Native";
    /**
     * Starts false and is changed only by the splash ad listener, so it reads false until the ad
     * reports hide.
     */
    private static boolean _isSplashAdHide = false;

    public static boolean isSplashAdHide() {
        return _isSplashAdHide;
    }

    /**
     * showSplashAd must come after _activity is set, because it passes that field to the SDK.
     */
    public static void init(Cocos2dxActivity activity) {
        _activity = activity;
        GCenterSDK.getInstance().init(activity, sdkCallBack);
        showSplashAd();
    }

    public static void callLoginPage() {
        GCenterSDK.getInstance().callLoginPage(_activity);
    }


    /**
     * SDK 初始化、登录、登出等回调函数，统一放在该回调函数中
     */
    public static IGCCallBack sdkCallBack = new IGCCallBack() {


        /**
         * 登录回调
         *
         * @param i_code      状态码
         * @param i_msg       附带信息
         * @param i_gcUserInfo 用户信息
         */
        @Override
        public void loginCallBack(int i_code, String i_msg, GCUserInfo i_gcUserInfo) {
            // Code 3000 counts as success and fills the four user fields. Any other code sends the
            // same keys with empty strings, so the script always sees one shape. Example: code
            // 3000 for a guest yields isGuest "1" inside QttManager.loginCb('{...}');. A
            // JSONException is swallowed, and the script then gets no login result at all.
            try {
                JSONObject mJsonObject = new JSONObject();
                mJsonObject.put("code", i_code);
                mJsonObject.put("msg", i_msg);

                if (i_code == 3000) {
                    //登录成功
                    String platform = i_gcUserInfo.platform;
                    String ticket = i_gcUserInfo.ticket;
                    String appId = i_gcUserInfo.appId;
                    //是否是游客
                    String isGuest = i_gcUserInfo.isGuest ? "1" : "0";

                    mJsonObject.put("platform", platform);
                    mJsonObject.put("ticket", ticket);
                    mJsonObject.put("appId", appId);
                    mJsonObject.put("isGuest", isGuest);

                } else {
                    //登录不成功
                    mJsonObject.put("platform", "");
                    mJsonObject.put("ticket", "");
                    mJsonObject.put("appId", "");
                    mJsonObject.put("isGuest", "");
                }
                // quoteJson escapes the text before embedding it, so a quote or backslash in msg
                // or ticket cannot close the script string early.
                String mString = quoteJson(mJsonObject) + ");";
                String msg = "QttManager.loginCb(" + mString;
                callNativeFunc(msg);
            } catch (JSONException e) {

            }
        }

        /**
         * 登出回调
         *
         * @param i_code 状态码
         * @param i_msg  附带信息
         */
        @Override
        public void logoutCallBack(int i_code, String i_msg) {
        }

        /**
         * SDK 初始化回调
         *
         * @param i_code 状态码
         * @param i_msg  附带信息
         */
        @Override
        public void initCallBack(int i_code, String i_msg) {
            // Only codes 2000 and 2001 show a toast; other init codes are ignored.
            if (i_code == 2000) {
                Toast.makeText(_activity, "初始化成功 " + i_msg, Toast.LENGTH_SHORT).show();
            } else if (i_code == 2001) {
                Toast.makeText(_activity, "初始化失败 " + i_msg, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 点退出按钮弹出确认退出框时的逻辑回调。
         * @param i_code 状态码
         * @param i_msg  附带信息
         */
        @Override
        public void exitCallBack(int i_code, String i_msg) {
            // Only code 5000 closes the app; any other exit code leaves it running.
            if (i_code == 5000) {
                //调用中心退出关闭应用程序
                GCenterSDK.getInstance().closeApp();
            }
        }

        /**
         * 业务数据回调
         *
         * @param i_code 状态码
         * @param object 携带信息
         */
        @Override
        public void businessCallBack(int i_code, Object object) {
            // Events are only logged and nothing reaches the script. Case 7003 needs an Integer
            // payload for its int cast.
            switch (i_code) {
                case 7001:
                    //签到任务完成回调
                    Log.d(TAG, "CODE_SEVEN_SIGN_SUCCESS 签到任务完成回调" + object);
                    break;
                case 7002:
                    //签到额外任务完成(激励视频)
                    Log.d(TAG, "CODE_SEVEN_SIGN_VIDEO_SUCCESS 签到额外任务完成(激励视频)" + object);
                    break;
                case 7003:
                    //翻卡领取金币 int
                    Log.d(TAG, "CODE_CARDS_COIN_ADD 翻卡领取金币 " + (int) object);
                    break;
                case 7004:
                    //今日翻卡已完成
                    Log.d(TAG, "CODE_CARDS_TODAY_TASK_DONE 今日翻卡已完成 " + object);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 将 JSON 包装成 JS 单引号字符串字面量，转义反斜杠与单引号。
     */
    private static String quoteJson(JSONObject i_json) {
        // Backslashes are doubled first, then single quotes are escaped. Doing it in the other
        // order would double the backslash just added before each quote. Example: {"a":"it's"}
        // becomes '{"a":"it\'s"}'.
        return "'" + i_json.toString().replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private static void callNativeFunc(final String i_str) {
        // Cocos2dx script evaluation is done on the GL thread, so each call is posted there
        // instead of running on the thread the SDK called back on.
        _activity.runOnGLThread(new Runnable() {
            public void run() {
                android.util.Log.i("callNativeFunc", i_str);
                Cocos2dxJavascriptJavaBridge.evalString(i_str);
            }
        });
    }

    /**
     * 提供平台的登录入口。
     */
    public static void login() {
        GCenterSDK.getInstance().login();
    }

    /**
     * 提供平台的登出入口。
     */
    public static void logout() {
        GCenterSDK.getInstance().logout();
    }

    /**
     * 该函数提供SDK渠道信息。
     *
     * @return true 代表可以使用SDK相关功能。
     */
    public static boolean haveSdk() {
        // Always true, so the script may treat SDK features as available.
        return true;
    }


    /**
     * 提交角色信息
     *
     * @param params "{
     *               "type":"",
     *               "openId":"",
     *               "uid":"",
     *               "name":"",
     *               "time":""
     *               }"
     */
    public static void reportRoleInfo(String params) {
        // All five keys must be present. A missing one throws a JSONException, which is swallowed,
        // and nothing is reported to the SDK.
        try {

            JSONObject mJsonObject = new JSONObject(params);
            String info_type = mJsonObject.getString("type");
            String info_openId = mJsonObject.getString("openId");
            String info_uid = mJsonObject.getString("uid");
            String info_name = mJsonObject.getString("name");
            String info_time = mJsonObject.getString("time");
            Log.w("reportInfo infoType: ", info_type);
            Log.w("reportInfo openId: ", info_openId);
            Log.w("reportInfo uid: ", info_uid);
            Log.w("reportInfo name: ", info_name);
            Log.w("reportInfo time: ", info_time);
            // Only type, openId, uid, name and time come from the input; every other builder field
            // is sent as an empty string.
            GCReportInfo reportInfo = new GCReportInfo.Builder()
                    .setInfoType(info_type)
                    .setOpenId(info_openId)
                    .setRoleID(info_uid)
                    .setRoleName(info_name)
                    .setRoleLevel("") //角色等级
                    .setVipLevel("") //vip等级
                    .setSectID("")  //城或区的ID
                    .setSectName("")  //城或区的名字
                    .setServerID("") //选服ID
                    .setServerName("") //服务器名称
                    .setRoleLevelUpTime("") //角色等级提升时间
                    .setRoleCreateTime(info_time) //角色创建时间
                    .setExtension("") // 拓展字段
                    .build();
            GCenterSDK.getInstance().reportInfo(reportInfo);
        } catch (JSONException e) {

        }
    }

    /**
     * 打开反馈页面。
     */
    public static void openFeedBack() {
        GCenterSDK.getInstance().openFeedBackPage();
    }

    /**
     * 强制拉起平台登录入口。
     *
     * @param i_string 业务标识
     */
    public static void forceLogin(final String i_string) {
        // The SDK call is moved to the UI thread instead of running on the caller's thread.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GCenterSDK.getInstance().forceLogin(_activity, i_string);
            }
        });
    }


    /**
     * 设置热更新版本。
     *
     * @param i_version 热更新版本。
     * @param i_AppVersion 应用版本。
     */
    public static void updateVersion(String i_version, String i_AppVersion) {
        GCenterSDK.getInstance().setGameHotFixedVersion(i_version, i_AppVersion);
    }

    /**
     * 显示闪屏广告。
     */
    public static void showSplashAd() {
        // The listener only toggles the flag and sends no script callback, so the game learns of
        // the hide by polling isSplashAdHide.
        GCenterSDK.getInstance().showSplashAd(_activity, new IGCViewStateListener() {
            @Override
            public void show(View view, String s) {
                _isSplashAdHide = false;
            }

            @Override
            public void hide(View view, String s) {
                _isSplashAdHide = true;
            }
        });
    }

    /**
     * 隐藏闪屏广告
     */
    public static void hideSplashAd() {
        GCenterSDK.getInstance().hideSplashAd();
    }


    /**
     * 激励视频业务
     */

    public static void showRewardVideoAd(String i_RefID) {
        RewardVideoOption rewardVideoOption = new RewardVideoOption();
        // i_RefID selects the ad slot through index.
        rewardVideoOption.index = i_RefID;

        rewardVideoOption.orientation = 1;//竖屏

        // Each event maps to one fixed code passed to QttManager.playVideoCb: 4 load start, 5
        // loaded, 6 load failed, 7 shown, 1 completed or rewarded, 3 closed, 2 error. The priced
        // load-success overload sends nothing. Each override calls super first, so the adapter's
        // own handling still runs.
        GCenterSDK.getInstance().showRewardVideoAd(_activity, rewardVideoOption, new AdRewardVideoCallBackAdapter() {

            /** 开始加载广告 */
            @Override
            public void onAdLoadStart() {
                super.onAdLoadStart();
                callNativeFunc("QttManager.playVideoCb(4)");
            }

            /** 广告加载完成 */
            @Override
            public void onAdLoadSuccess() {
                super.onAdLoadSuccess();
                callNativeFunc("QttManager.playVideoCb(5)");
            }

            /** 广告加载完成，附带价格 */
            @Override
            public void onAdLoadSuccess(double price) {
                super.onAdLoadSuccess(price);
            }

            /** 激励广告加载失败 */
            @Override
            public void onAdLoadFailure(String msg) {
                super.onAdLoadFailure(msg);
                callNativeFunc("QttManager.playVideoCb(6)");
            }

            /** 激励广告展示完成 */
            @Override
            public void onAdComplete() {
                super.onAdComplete();
                callNativeFunc("QttManager.playVideoCb(1)");
            }

            /** 广告显示后的回调 */
            @Override
            public void onAdShow() {
                super.onAdShow();
                callNativeFunc("QttManager.playVideoCb(7)");
            }

            /** 广告关闭后的回调 */
            @Override
            public void onAdClose(boolean rewardVerify) {
                super.onAdClose(rewardVerify);
                // Code 3 is sent whatever rewardVerify holds, so the script cannot tell the two
                // close cases apart from this code.
                callNativeFunc("QttManager.playVideoCb(3)");
            }

            /** 激励广告出错 */
            @Override
            public void onAdError(String error) {
                super.onAdError(error);
                callNativeFunc("QttManager.playVideoCb(2)");
            }

            /** 广告获得奖励 */
            @Override
            public void onReward() {
                super.onReward();
                callNativeFunc("QttManager.playVideoCb(1)");
            }

        });
    }

    /**
     * 小额提现广告
     *
     * @param i_RefID 广告位ID
     */
    public static void showSmallAmountWithdrawAd(String i_RefID) {
        SmallAmountWithDrawOption withDrawOption = new SmallAmountWithDrawOption();
        withDrawOption.index = i_RefID;
        // Sends result 1 on completion and 0 on failure, for example
        // QttManager.cbSmallAmountWithdrawAd('{"result":1}');. The JSON here holds only a number,
        // so it is wrapped in quotes without quoteJson.
        GCenterSDK.getInstance().showSmallAmountWithdrawAd(_activity, withDrawOption, new IWithDrawStateListener() {
            @Override
            public void onComplete() {
                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("result", 1);
                    String mString = "'" + mJsonObject.toString() + "');";
                    String msg = "QttManager.cbSmallAmountWithdrawAd(" + mString;
                    callNativeFunc(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("result", 0);
                    String mString = "'" + mJsonObject.toString() + "');";
                    String msg = "QttManager.cbSmallAmountWithdrawAd(" + mString;
                    callNativeFunc(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    //提现授权
    public static void authWithdraw(String params) {
        // params needs integer way and amount. If either is missing or unreadable, the
        // JSONException is swallowed and neither the SDK call nor a script callback happens.
        try {
            JSONObject mJsonObject = new JSONObject(params);
            int way = mJsonObject.getInt("way");
            int amount = mJsonObject.getInt("amount");
            //授权提现，结果回调
            GCenterSDK.getInstance().authWithdraw(_activity, way, amount, new IAuthCallback() {
                @Override
                public void success(int i_tpWay, String authUserName, HashMap<String, String> i_userParams) {
                    //成功
                    try {
                        // On success the current tk and dtu values are added, so the script
                        // receives them in the same callback as the authorised user name.
                        JSONObject mJsonObject = new JSONObject();
                        mJsonObject.put("result", 1);
                        mJsonObject.put("tpWay", i_tpWay);
                        mJsonObject.put("authUserName", authUserName);
                        mJsonObject.put("tk", getTK());
                        mJsonObject.put("tuid", getDtu());
                        String mString = quoteJson(mJsonObject) + ");";
                        String msg = "QttManager.cbAuthWithdraw(" + mString;
                        callNativeFunc(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(int i_code, String i_msg) {
                    //失败
                    try {
                        JSONObject mJsonObject = new JSONObject();
                        // Failure sends result 0 with the SDK's code and message, and no user
                        // fields.
                        mJsonObject.put("result", 0);
                        mJsonObject.put("errCode", i_code);
                        mJsonObject.put("msg", i_msg);
                        String mString = quoteJson(mJsonObject) + ");";
                        String msg = "QttManager.cbAuthWithdraw(" + mString;
                        callNativeFunc(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {

        }
    }

    public static String getDtu() {
        return GCenterSDK.getInstance().getDtu();
    }

    public static String getTK() {
        return GCenterSDK.getInstance().getTk();
    }

    /**
     * Pushes both values back through QttManager.cbTuidAndTK instead of returning them. The value
     * from getDtu is sent under the key tuid.
     */
    public static void getTUidAndTk() {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("tk", getTK());
            mJsonObject.put("tuid", getDtu());
            String mString = quoteJson(mJsonObject) + ");";
            String msg = "QttManager.cbTuidAndTK(" + mString;
            callNativeFunc(msg);
        } catch (JSONException e) {

        }

    }

}
