package com.belsanex.android.ahelper;

import android.content.Context;

/**
 * Stand-in for the sign-in SDK (no sign-in service here): no user is signed in, so the id is 0,
 * unless a test's own call to setUserId sets one.
 */
public class APaymentUnity {
	private static long userId;

	public static void setUserId(long id) {
		userId = id;
	}

	public static long getUserId(Context context) {
		return userId;
	}
}
