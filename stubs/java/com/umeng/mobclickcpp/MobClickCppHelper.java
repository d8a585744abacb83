package com.umeng.mobclickcpp;

import android.content.Context;

/** Stand-in for the analytics SDK's native helper: it keeps the context that the game hands it. */
public class MobClickCppHelper {
	private static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}
}
