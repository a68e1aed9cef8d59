/*
 * Checks what GameJNIPlatform and DeviceInfo give the JS side. Before each test, AppActivity is
 * started and Settings.Secure holds a fixed ANDROID_ID. DeviceInfo.uuid is static and outlives
 * instances, so tests that need a fresh derivation reset it to null first. The stored preferences
 * in DeviceInfo.PREFS_FILE are cleared only where the test needs to ignore an id saved earlier.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.UUID;

/** GameJNIPlatform's and DeviceInfo's answers to the JS side, after AppActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final String ANDROID_ID = "a1b2c3d4e5f60718";
    /**
     * This must equal the versionName the app is built with. getPackageVersion returns it as is,
     * and sPackageVersion prefixes a "V", for example "V1.0.0.411.0929.1016".
     */
    private static final String VERSION_NAME = "1.0.0.411.0929.1016";

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The id is set after setup, so every DeviceInfo built in a test reads this value.
        setAndroidId(ANDROID_ID);
    }

    private void setAndroidId(String id) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void deviceInfoHasElevenKeysAndTheXinyanIdOnceSet() throws Exception {
        // An empty id yields an empty sXinyanId while the JSON still has all eleven keys.
        GameJNIPlatform.setDeviceID("");
        JSONObject info = new JSONObject(GameJNIPlatform.getDeviceInfo());
        assertEquals(11, info.length());
        assertEquals("", info.getString("sXinyanId"));
        assertEquals("V" + VERSION_NAME, info.getString("sPackageVersion"));
        assertEquals(Build.BRAND + "-" + Build.MODEL, info.getString("sDeviceName"));
        assertEquals(ANDROID_ID, info.getString("sAndroidId"));
        assertEquals(GameJNIPlatform.getAARVision(), info.getString("sAARVision"));
        assertEquals(GameJNIPlatform.getChannel(), info.getString("sChannel"));
        assertEquals(GameJNIPlatform.getChannelId(), info.getString("sChannelId"));
        assertEquals(GameJNIPlatform.getProductId(), info.getString("sProductId"));

        GameJNIPlatform.setDeviceID("x1");
        assertEquals("x1", new JSONObject(GameJNIPlatform.getDeviceInfo()).getString("sXinyanId"));
    }

    @Test
    public void packageVersionAndVibration() {
        assertEquals(VERSION_NAME, GameJNIPlatform.getPackageVersion());
        GameJNIPlatform.getVibrate(300);
        // The shadow Vibrator records the duration of the last vibrate call, here 300 ms.
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void deviceIdIsDerivedOnceAndStored() throws Exception {
        DeviceInfo.uuid = null;
        String id = new DeviceInfo(activity).getDeviceId();
        // nameUUIDFromBytes builds a type 3, MD5-based UUID from the UTF-8 bytes of ANDROID_ID, so
        // the same id always gives the same UUID.
        assertEquals(UUID.nameUUIDFromBytes(ANDROID_ID.getBytes("utf8")).toString(), id);
        // As on the next launch: the stored id wins over a changed ANDROID_ID.
        DeviceInfo.uuid = null;
        setAndroidId("0f0e0d0c0b0a0908");
        // With the cache cleared but the preferences kept, the first UUID comes back even though
        // ANDROID_ID has changed.
        assertEquals(id, new DeviceInfo(activity).getDeviceId());
    }

    @Test
    public void theEmulatorOrAMissingAndroidIdFallsBackToTheTelephonyId() throws Exception {
        // The permission lets DeviceInfo read the telephony device id that the next line sets.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        for (String androidId : new String[] {"9774d56d682e549c", null}) {
            setAndroidId(androidId);
            DeviceInfo.uuid = null;
            // Clearing the preferences stops an id stored by an earlier pass from being returned.
            activity.getSharedPreferences(DeviceInfo.PREFS_FILE, 0).edit().clear().commit();
            // For the fixed id and for a null id alike, the UUID is derived from the telephony
            // id's bytes.
            assertEquals(UUID.nameUUIDFromBytes("356938035643809".getBytes("utf8")).toString(), new DeviceInfo(activity).getDeviceId());
        }
    }

    @Test
    public void idsAnswerWhatTheDeviceGivesAndRetryWhenEmpty() {
        DeviceInfo info = new DeviceInfo(activity);
        // The same instance gives "" while the permission is missing, and the real value once it
        // is granted, so an empty answer is not kept.
        assertEquals("", info.getImei());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", info.getImei());
        assertEquals(ANDROID_ID, info.getAndroidID());
        // getSerialNo reads the system property ro.serialno, which the shadow lets the test set.
        ShadowSystemProperties.override("ro.serialno", "SN0001");
        assertEquals("SN0001", info.getSerialNo());
    }
}
