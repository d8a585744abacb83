/*
 * Static device helpers for the game, most of which reach system services through the Cocos2dx
 * activity context. They cover a screen-bright wake lock kept in one shared field, opening a URL
 * in a viewer, exiting the process, vibration, a SIM carrier code, two network checks and a JSON
 * device description. A second acquireWakeLock does nothing until releaseWakeLock has cleared the
 * field.
 */
package com.garvito.ttxs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Cocos2dDeviceService {
    /**
     * Non-null exactly while a lock taken by acquireWakeLock is held; releaseWakeLock resets it so
     * a later acquire creates a fresh lock.
     */
    private static PowerManager.WakeLock m_wakeLock = null;

	public static void acquireWakeLock() {
		if (m_wakeLock == null) {
			PowerManager pm = (PowerManager) Cocos2dxActivity.getContext()
					.getSystemService(Context.POWER_SERVICE);
			m_wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
					"Cocos2dDeviceService m_wakeLock!");
			m_wakeLock.acquire();
		}
	}

	public static void openUrl(String url) {
		Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void releaseWakeLock() {
		if (m_wakeLock != null) {
			m_wakeLock.release();
			m_wakeLock = null;
		}
	}

    public static void exit(){
        System.exit(0);
    }
	
	public static int getProvidersName() {      
        // Classifies the SIM by the start of its subscriber id; for example, an id beginning 46001
        // returns 6, and one beginning 46000 or 46002 returns 5.
        String subscriberId = ((TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        if (null != subscriberId) {
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                //中国移动
                return 5;
            } else if (subscriberId.startsWith("46001")) {
                //中国联通
                return 6;
            } else if (subscriberId.startsWith("46003")) {
                //中国电信
                return 7;
            }
        }
        return 0; //未插入sim卡/其他错误不能获取imsi号
    }
	
	public static boolean isWifiConnected(Context context) {  
	  	if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wi-Fi counts only when it is the active network; a connected mobile network
                // returns false here.
                return ni.isAvailable();
            }
        }
        return false;  
	}  
	
	public static void doVibrate(long ms)
    {
        Vibrator vibrator = (Vibrator) Cocos2dxActivity.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate( ms );
    }
	
	/**
	 * Only the active network is checked, unlike isNetworkAvailable, which accepts any network in
	 * the CONNECTED state.
	 */
	public static boolean isNetworkConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }
    
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE); 
        if (connectivity == null) {
            Log.i("NetWorkState", "Unavailabel");
            return false;
        } else {
            // Returns true at the first network whose state is CONNECTED; an empty or null list
            // falls through to false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                         Log.i("NetWorkState", "Availabel");
                         return true;
                    }
                }
            }
        }
        return false;
    }
	
	public static String getDeviceInfo(Context context) {
    	try{
    		org.json.JSONObject json = new org.json.JSONObject();
    		TelephonyManager tm = (TelephonyManager) context
    			.getSystemService(Context.TELEPHONY_SERVICE);
    		String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // The MAC is always written to the JSON, even when a telephony device id is present.
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

    		// The device id falls back in order: the telephony device id, then the MAC, then the
    		// secure Android ID, each used only if the one before is empty.
    		if (TextUtils.isEmpty(device_id)) {
    			device_id = mac;
    		}

    		if (TextUtils.isEmpty(device_id)) {
    			device_id = android.provider.Settings.Secure.getString(
    					context.getContentResolver(),
    					android.provider.Settings.Secure.ANDROID_ID);
    		}

    		json.put("device_id", device_id);
    		
    		return json.toString();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return null;
    }
	
}
