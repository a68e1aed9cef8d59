/*
 * Static methods that report platform and device data to the game as plain strings. init must run
 * first with the main activity. It stores the activity that getPackageVersion uses and creates the
 * single DeviceInfo that getDeviceInfo reads. setDeviceID supplies an extra id that is echoed into
 * the same JSON. getDeviceInfo gathers the DeviceInfo ids, the fixed channel and product
 * constants, the version and the model into one JSON string.
 */
package org.cocos2dx.javascript;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.M)
public class GameJNIPlatform {
    private static Cocos2dxActivity m_pkMainActivity;
    /**
     * Fetched from the Cocos2dx context when the class loads, so that context must already exist
     * before any member is touched.
     */
    public static Vibrator myVibrator = (Vibrator) Cocos2dxActivity.getContext().getSystemService(Cocos2dxActivity.VIBRATOR_SERVICE);
    private static GameJNIPlatform instance = null;
    private static DeviceInfo m_DeviceInfo = null;
    /**
     * Stays empty until setDeviceID is called; getDeviceInfo sends whatever value it holds at that
     * moment.
     */
    private static String m_XinyanID = "";

    /**
     * Lazy creation with no locking; every field is static, so the instance carries no state of
     * its own.
     */
    public static GameJNIPlatform getInstance() {
        if (null == instance) {
            instance = new GameJNIPlatform();
        }
        return instance;
    }

    public static  String getAARVision()
    {
        return "20210928";
    }

    public static  String getChannelId()
    {
        return "10380001";
    }

    public static  String getProductId()
    {
        return "1038";
    }

    public static  String getChannel()
    {
        return "202110380001";
    }

    public static void setDeviceID(String deviceID) {
        m_XinyanID = deviceID;
    }

    /**
     * Returns the versionName of the running package, or an empty string if the package lookup
     * fails. It needs init to have set the activity first.
     */
    public static  String getPackageVersion()
    {
        String SName="";
        try
        {
            PackageInfo pinfo = m_pkMainActivity.getPackageManager().getPackageInfo(m_pkMainActivity.getApplication().getPackageName(),
                    0);
            SName = pinfo.applicationInfo.loadLabel(m_pkMainActivity.getPackageManager()).toString();
            SName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return SName;
    }

    public static String getDeviceName()
    {
        return Build.MODEL;
    }

    public static String getPhoneModel() {
        //品牌
        return Build.BRAND;
    }

    /**
     * Every key is always present: missing raw ids come through as empty strings, because the
     * DeviceInfo getters return their empty defaults. Example: versionName 1.2, brand B and model
     * M give sPackageVersion "V1.2" and sDeviceName "B-M". Calls after the first reuse the values
     * DeviceInfo has cached.
     */
    public static String getDeviceInfo()
    {
        String sDeviceId = m_DeviceInfo.getDeviceId();
        String sImei = m_DeviceInfo.getImei();
        String sAndroidId = m_DeviceInfo.getAndroidID();
        String sSerialNo = m_DeviceInfo.getSerialNo();
        String sPackageVersion = "V" + getPackageVersion();
        String sDeviceName = getPhoneModel() + "-" + getDeviceName();
        String sAARVision = getAARVision();
        String sChannel = getChannel();
        String sChannelId = getChannelId();
        String sProductId = getProductId();

        JSONObject mJsonObject = new JSONObject();
        try{ //自定义一些json对象属性来存放数据
            mJsonObject.put("sDeviceId",sDeviceId);
            mJsonObject.put("sXinyanId",m_XinyanID);
            mJsonObject.put("sImei",sImei);
            mJsonObject.put("sAndroidId",sAndroidId);
            mJsonObject.put("sSerialNo",sSerialNo);
            mJsonObject.put("sPackageVersion",sPackageVersion);
            mJsonObject.put("sDeviceName",sDeviceName);
            mJsonObject.put("sAARVision",sAARVision);
            mJsonObject.put("sChannel",sChannel);
            mJsonObject.put("sChannelId",sChannelId);
            mJsonObject.put("sProductId",sProductId);
        }catch (JSONException e){
            e.printStackTrace();
        }

        String deviceInfoString = mJsonObject.toString();
        Log.w("what","deviceInfoString : " + deviceInfoString);
        return deviceInfoString;
    }

    public void init(Cocos2dxActivity pkMainActivity)
    {
        m_pkMainActivity = pkMainActivity;
        // The guard keeps the first DeviceInfo when init runs again, while the activity reference
        // is always replaced.
        if(m_DeviceInfo == null)
        {
            m_DeviceInfo = new DeviceInfo(m_pkMainActivity);
        }

    }

    //获取手机振动
    public static void getVibrate(int time) {
        // time is the vibration length in milliseconds, the unit Vibrator.vibrate takes.
        myVibrator.vibrate(time);
    }

}
