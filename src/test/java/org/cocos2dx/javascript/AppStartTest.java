/*
 * Starts the whole app as Android would: Robolectric creates the manifest's application, then
 * AppActivity is started. The test checks the toast, the permission request, the device info JSON
 * and the splash state, and prints them on one line. A second start then shows that every launch
 * resets the splash.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.telvovex.na.test.GApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Android starts GApplication, then the launcher activity; this prints what the start did. */
    @Test
    public void startsWithToastSplashPermissionAndDeviceInfo() throws Exception {
        // Robolectric creates the application class named in the manifest, so the GApplication ids
        // are what GCenterSDK.init reads.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GApplication);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        String toast = ShadowToast.getTextOfLatestToast();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        String deviceInfo = GameJNIPlatform.getDeviceInfo();
        System.out.println("start: toast \"" + toast + "\"; splash hidden " + IGNativeSdk.isSplashAdHide()
                + "; permissions asked " + Arrays.toString(asked) + "; device info " + deviceInfo);

        // GCenterSDK.init answers code 2000 with params.appId, and the toast shows that id after
        // its text.
        assertEquals("初始化成功 YOUR_GAME_APP_ID", toast);
        // Only this permission is requested; init asks for the permission list only when the
        // application wants it asked at the splash.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked));
        assertEquals(11, new JSONObject(deviceInfo).length());
        // The start shows the splash again after a hide.
        IGNativeSdk.hideSplashAd();
        // The second start runs onCreate and so IGNativeSdk.init again, which shows the splash
        // once more.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertFalse(IGNativeSdk.isSplashAdHide());
    }
}
