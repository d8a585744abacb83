/*
 * Static lookups and setup calls for the update and analytics helpers, reading the app key and
 * channel from manifest meta-data through the Cocos2dx context.
 */
package com.garvito.ttxs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMSDKManager {
	public static String getAppKey() {
		String appKey = "";
		try {
			Context context = Cocos2dxActivity.getContext();
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Returns null if the key is absent, and the empty string if the lookup throws.
			appKey = appInfo.metaData.getString("UMENG_APPKEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appKey;
	}

	public static String getChannelId() {
		String chnId = GameJNIHelper.getPlatform();
		if (chnId == null || chnId.equals("")) {
			Log.e("UMSDKManager", "getChannelId return empty");
			try {
				Context context = Cocos2dxActivity.getContext();
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				// Used only when the platform string is null or empty; an UMENG_CHANNEL value of
				// 1001 gives "1001", and a missing entry reads as 0 and gives "0".
				chnId = Integer.toString(appInfo.metaData
						.getInt("UMENG_CHANNEL"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return chnId;
	}

	/* init umeng update sdk */
	public static void initUpdater() {
		UMUpdater.init(Cocos2dxActivity.getContext());
	}

	public static void update() {
		UMUpdater.update();
	}

	public static void releaseUpdater() {

	}

	/* init umeng analytics sdk */
	public static void initAnalyticsNative() {
		UMAnalyticsNative.init(Cocos2dxActivity.getContext());
	}

	public static void releaseAnalyticsNative() {
		
	}
}
