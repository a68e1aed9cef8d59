/*
 * Tests the static entries that the JS game calls on IGNativeSdk, and its sdkCallBack handlers, by
 * reading ShadowLog. The tag "evalString" holds the scripts sent to the engine, "GCenterSDK" what
 * the SDK received, and "IG_Native" the business-code lines. The log is cleared after AppActivity
 * starts, so lines from the start never count.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qtt.gcenter.sdk.entities.GCUserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The static methods that the JS game calls, after AppActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class IGNativeSdkTest {
    /**
     * This is the script for login code 3001 with a null user: platform, ticket, appId and isGuest
     * are all empty.
     */
    private static final String NO_USER = "QttManager.loginCb('{\"code\":3001,\"msg\":\"no sign-in service here\","
            + "\"platform\":\"\",\"ticket\":\"\",\"appId\":\"\",\"isGuest\":\"\"}');";

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();
    }

    /** What a tag logged: the scripts that reached the engine ("evalString"), or what the SDK got. */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void loginEntriesSendTheSdkAnswerWithNoUser() {
        IGNativeSdk.login();
        IGNativeSdk.callLoginPage();
        IGNativeSdk.forceLogin("tag");
        // All three entries reach GCenterSDK.noSignIn, which answers loginCallBack(3001, ...), so
        // each sends the same script.
        assertEquals(Arrays.asList(NO_USER, NO_USER, NO_USER), logged("evalString"));
    }

    @Test
    public void successfulLoginReadsBackFromItsJsString() throws Exception {
        GCUserInfo user = new GCUserInfo();
        user.platform = "wx";
        // The ticket holds a single quote and a backslash, and both must be escaped for the
        // single-quoted JS literal to parse.
        user.ticket = "it's a\\b";
        user.appId = "app1";
        user.isGuest = true;
        IGNativeSdk.sdkCallBack.loginCallBack(3000, "ok", user);

        String script = logged("evalString").get(0);
        String head = "QttManager.loginCb('";
        assertTrue(script, script.startsWith(head) && script.endsWith("');"));
        // As JS reads a single-quoted literal: a backslash stands for the character after it.
        String literal = script.substring(head.length(), script.length() - 3).replaceAll("\\\\(.)", "$1");
        JSONObject json = new JSONObject(literal);
        assertEquals(3000, json.getInt("code"));
        assertEquals("it's a\\b", json.getString("ticket"));
        assertEquals("wx", json.getString("platform"));
        // isGuest true is sent as the string "1", not as a JSON boolean.
        assertEquals("1", json.getString("isGuest"));
    }

    @Test
    public void exitCode5000AloneClosesTheApp() {
        IGNativeSdk.sdkCallBack.exitCallBack(5001, "cancel");
        assertFalse(activity.isFinishing());
        // Only code 5000 leads to GCenterSDK.closeApp, which finishes the activity that init
        // received.
        IGNativeSdk.sdkCallBack.exitCallBack(5000, "exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void businessCodesLogTheirLine() {
        IGNativeSdk.sdkCallBack.businessCallBack(7001, "day1");
        IGNativeSdk.sdkCallBack.businessCallBack(7003, 20);
        IGNativeSdk.sdkCallBack.businessCallBack(7100, "unknown");
        // Code 7100 logs nothing, so only the first two codes appear. The amount 20 comes after a
        // space, while "day1" follows its text directly.
        assertEquals(Arrays.asList("CODE_SEVEN_SIGN_SUCCESS 签到任务完成回调day1", "CODE_CARDS_COIN_ADD 翻卡领取金币 20"),
                logged("IG_Native"));
    }

    @Test
    public void rewardVideoSendsLoadStartThenLoadFailure() {
        IGNativeSdk.showRewardVideoAd("ad1");
        // GCenterSDK.showRewardVideoAd calls onAdLoadStart and then onAdLoadFailure, which become
        // codes 4 and 6 in that order.
        assertEquals(Arrays.asList("QttManager.playVideoCb(4)", "QttManager.playVideoCb(6)"), logged("evalString"));
    }

    @Test
    public void authWithdrawSendsTheSdkAnswerAndNothingWithoutAmount() {
        IGNativeSdk.authWithdraw("{\"way\":1}");
        // Without "amount", nothing reaches the SDK or JS.
        assertEquals(0, logged("evalString").size());
        IGNativeSdk.authWithdraw("{\"way\":1,\"amount\":30}");
        assertEquals(Arrays.asList("QttManager.cbAuthWithdraw('{\"result\":0,\"errCode\":-1,\"msg\":\"no withdrawal service here\"}');"),
                logged("evalString"));
    }

    @Test
    public void roleReportCarriesUidAndTimeAndNeedsEveryKey() {
        IGNativeSdk.reportRoleInfo("{\"type\":\"login\",\"openId\":\"o1\",\"uid\":\"u1\",\"name\":\"n1\"}");
        // A report without "time" is dropped before it reaches GCenterSDK.reportInfo.
        assertEquals(0, logged("GCenterSDK").size());
        IGNativeSdk.reportRoleInfo("{\"type\":\"login\",\"openId\":\"o1\",\"uid\":\"u1\",\"name\":\"n1\",\"time\":\"1632800000\"}");
        String report = logged("GCenterSDK").get(0);
        // uid is reported as roleID and time as roleCreateTime; GCReportInfo.toString ends each of
        // them with a comma.
        assertTrue(report, report.contains("roleID=u1,") && report.contains("roleCreateTime=1632800000,"));
    }

    @Test
    public void splashHidesAfterShow() {
        IGNativeSdk.showSplashAd();
        assertFalse(IGNativeSdk.isSplashAdHide());
        IGNativeSdk.hideSplashAd();
        assertTrue(IGNativeSdk.isSplashAdHide());
    }

    @Test
    public void tokensAndSmallWithdrawSendTheSdkAnswers() {
        IGNativeSdk.getTUidAndTk();
        IGNativeSdk.showSmallAmountWithdrawAd("w1");
        // GCenterSDK.getTk and getDtu return "", so tk and tuid are empty. The withdrawal ad's
        // onFail is sent as result 0.
        assertEquals(Arrays.asList("QttManager.cbTuidAndTK('{\"tk\":\"\",\"tuid\":\"\"}');",
                "QttManager.cbSmallAmountWithdrawAd('{\"result\":0}');"), logged("evalString"));
    }

    @Test
    public void logoutFeedbackAndVersionReachTheSdk() {
        assertTrue(IGNativeSdk.haveSdk());
        IGNativeSdk.logout();
        IGNativeSdk.openFeedBack();
        IGNativeSdk.updateVersion("12", "1.0.0");
        // Each call logs under GCenterSDK in call order; logoutCallBack adds no log line of its
        // own.
        assertEquals(Arrays.asList("logout", "openFeedBackPage", "setGameHotFixedVersion 12 1.0.0"), logged("GCenterSDK"));
    }
}
