/*
 * Produces device identifiers for the app: a stable id stored in private shared preferences, plus
 * the telephony device id, ANDROID_ID and the ro.serialno property. The stable id lives in a
 * static field shared by every instance. The three raw values are cached per instance in fields
 * that start empty and are filled on the first non-null read. Failures in the raw getters are
 * printed, and the getter then returns an empty string.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceInfo
{
	/**
	 * Shared by all instances; once it is set, getDeviceId skips the preference and settings
	 * lookups for the rest of the process.
	 */
	protected static String uuid = null;
	protected static final String PREFS_FILE = "gank_device_id.xml";
	protected static final String PREFS_DEVICE_ID = "gank_device_id";
	
	private Context m_pContext = null;
	private String _imei = "";
	private String _androidID = "";
	private String _serialNo = "";

	public DeviceInfo(Context pContext)
	{
		m_pContext = pContext;
	}

	/**
	 * Resolves the id in this order: the static cache, the stored preference, a name-based UUID
	 * from ANDROID_ID, a name-based UUID from the telephony device id, then a random UUID.
	 * nameUUIDFromBytes always maps the same source string to the same UUID, so only the random
	 * fallback differs between derivations.
	 */
	public String getDeviceId() {
		if (uuid == null) {
			synchronized (m_pContext.getClass()) {
				// The second null check, made inside the lock, keeps two threads that both passed
				// the first check from generating and storing different ids.
				if (uuid == null) {
					final SharedPreferences prefs = m_pContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
					final String id = prefs.getString(PREFS_DEVICE_ID, null );
					if (id != null) {
						uuid = id;
					} else {
						final String androidId = Settings.Secure.getString(m_pContext.getContentResolver(), Settings.Secure.ANDROID_ID );
						try{
							// A missing ANDROID_ID and this one value are not used. The telephony
							// device id is tried instead, then a random UUID.
							if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
								uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
							} else {
								final String deviceId = ((TelephonyManager)m_pContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
								uuid = deviceId!=null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")).toString() : UUID.randomUUID().toString();
							}
						}catch (UnsupportedEncodingException e){
							throw new RuntimeException( e );
						}
						// commit writes synchronously, and the stored value is what the preference
						// branch returns on later launches.
						prefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();
					}
				}
			}
		}
		Log.w("uuid","uuid : " + uuid);
		return uuid;
	}
	
	/**
	 * An empty string means not yet read, so if the device id comes back null or throws, the
	 * lookup is repeated on every call.
	 */
	public String getImei()
    {
		if(!_imei.isEmpty()) {
			return _imei;
		}
    	try {
            TelephonyManager telephonyManager= (TelephonyManager) m_pContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            if (imei != null) {
                _imei = imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return _imei;
    }

	public String getAndroidID()
    {
		if(!_androidID.isEmpty()) {
			return _androidID;
		}
    	try {
            String androidID = Settings.Secure.getString(m_pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidID != null) {
            	_androidID = androidID;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return _androidID;
    }
    
	public String getSerialNo()
    {
		if(!_serialNo.isEmpty()) {
			return _serialNo;
		}
    	// Build.getString is reached by reflection, with access checks lifted when needed. Any
    	// failure, such as a missing method or a refused access, is caught, and the serial stays
    	// empty.
    	try {
            //实例化一个字符串
            String serial = null;
            //通过反射，获取android.os.Build类
            Class<?> clazz = Class.forName("android.os.Build");
            //通过反射，获取getString方法
            Method method = clazz.getDeclaredMethod("getString", Class.forName("java.lang.String"));
            //修改方法的访问权限
            if (!method.isAccessible()) method.setAccessible(true);
            //调用getString获取Serial码
            serial = (String) method.invoke(new Build(), "ro.serialno");
            //返回Serial码
            if (serial != null) {
                _serialNo = serial;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return _serialNo;
    }

}
