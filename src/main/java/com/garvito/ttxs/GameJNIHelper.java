/*
 * Static helpers for app metadata and payment. The platform field holds the channel string set at
 * application start, and the version and label come from the package manager. Payment requests and
 * the user id are delegated to the running game activity, whose listener later reports results
 * through onPaymentFinish.
 */
package com.garvito.ttxs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameJNIHelper {

	private static String platform;

	public static void setPlatform(String pf) {
		platform = pf;
	}

	public static String getAppVersionName() {
		String version = "";
		try {
			Context context = Cocos2dxActivity.getContext();
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			// A null or empty versionName, like a failed lookup, yields the empty string.
			if (version != null && version.length() > 0) {
				return version;
			}
			version = "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	public static String getPlatform() {
		return platform;
	}

	public static String getUserId() {
		return TianTianXiangShang.getInstance().getPaymentUserId();
	}

	public static String getAppName() {
		Context context = Cocos2dxActivity.getContext();
		PackageManager pm = context.getPackageManager();
		// The Cocos2dx context must be an Activity for this cast to succeed.
		String packageName = ((Activity) context).getComponentName().getPackageName();
		String ret = "";
		try {
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			ret = info.loadLabel(pm).toString();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static void payment(String paymentString) {
		TianTianXiangShang.getInstance().payment(paymentString);
	}

	public static native void onPaymentFinish(boolean success, String msg);
}
