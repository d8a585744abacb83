package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing SDK (no billing service here): every payment answers unpaid through
 * onFailed, unless a test's own call to answerNextPay asks for another outcome of the next one.
 */
public class SFCommonSDKInterface {
	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int CANCELED = 2;
	private static final String TAG = "SFCommonSDKInterface";
	private static int nextAnswer = FAILED;

	public static void answerNextPay(int answer) {
		nextAnswer = answer;
	}

	public static void onInit(Activity activity) {
		Log.i(TAG, "onInit " + activity.getClass().getSimpleName());
	}

	public static void pay(Activity activity, String id, SFIPayResultListener listener) {
		int answer = nextAnswer;
		nextAnswer = FAILED;
		if (answer == SUCCESS) {
			listener.onSuccess("paid for item " + id);
		} else if (answer == CANCELED) {
			listener.onCanceled("payment for item " + id + " canceled");
		} else {
			listener.onFailed("unpaid: no billing service for item " + id);
		}
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
