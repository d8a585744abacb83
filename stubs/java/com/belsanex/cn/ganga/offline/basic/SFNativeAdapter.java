package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;

/** Stand-in for the billing SDK's native adapter: it keeps the callback the game registers. */
public class SFNativeAdapter {
	private static SFActionCallback callback;

	public static void init(Activity activity, SFActionCallback actionCallback) {
		callback = actionCallback;
	}
}
