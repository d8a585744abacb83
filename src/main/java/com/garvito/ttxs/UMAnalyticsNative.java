/*
 * Stores the given context, cast to a Cocos2dxActivity, and initialises the native analytics
 * helper with it.
 */
package com.garvito.ttxs;

import android.content.Context;

import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMAnalyticsNative {

	private static Cocos2dxActivity sContext = null;
	
	public static void init(final Context context) {
	
		sContext = (Cocos2dxActivity) context;
		
		MobClickCppHelper.init(sContext);
	}
	
}
