/*
 * Drives GameJNIHelper's payment, user-id and app-info calls after building the game activity.
 * What reached native code is read from the system property cocos2dcpp.last. That property is
 * cleared before each test, so a call left over from an earlier test cannot pass for this one's.
 */
package com.garvito.ttxs;

import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GameJNIHelperTest {
	@Before
	public void startGameScreen() {
		Robolectric.buildActivity(TianTianXiangShang.class).setup();
		System.clearProperty("cocos2dcpp.last");
	}

	/**
	 * Pays, then runs the main looper's queued tasks, where runOnGLThread posts in these tests, so
	 * the result is recorded before the property is read.
	 */
	private static String payOnGLThread(String paymentInfo) {
		GameJNIHelper.payment(paymentInfo);
		ShadowLooper.idleMainLooper();
		return System.getProperty("cocos2dcpp.last");
	}

	@Test
	public void unpaidPaymentReachesNativeCodeOnGLThread() {
		GameJNIHelper.payment("{\"id\":\"7\"}");
		// Nothing is recorded until the main looper runs, which shows the result is posted rather
		// than delivered inline.
		assertNull(System.getProperty("cocos2dcpp.last"));
		ShadowLooper.idleMainLooper();
		assertEquals("onPaymentFinish(false, unpaid: no billing service for item 7)",
				System.getProperty("cocos2dcpp.last"));
	}

	@Test
	public void paymentRules() {
		// answerNextPay covers only the next payment, so the second payment below fails again. A
		// payment without an id is reported as item 1.
		SFCommonSDKInterface.answerNextPay(SFCommonSDKInterface.SUCCESS);
		assertEquals("onPaymentFinish(true, paid for item 7)", payOnGLThread("{\"id\":\"7\"}"));
		assertEquals("onPaymentFinish(false, unpaid: no billing service for item 1)",
				payOnGLThread("{}"));
		System.clearProperty("cocos2dcpp.last");
		// Text that is not JSON must send nothing to native code, so the property is cleared first
		// to make that visible.
		assertNull(payOnGLThread("not json"));
	}

	@Test
	public void userIdIsSignedInUsersDecimalId() {
		APaymentUnity.setUserId(12345L);
		try {
			assertEquals("12345", GameJNIHelper.getUserId());
		} finally {
			// Reset in finally because the user id is static and would otherwise leak into later
			// tests.
			APaymentUnity.setUserId(0);
		}
	}

	@Test
	public void appInfoComesFromManifest() {
		assertEquals("1.0", GameJNIHelper.getAppVersionName());
		assertEquals("TianTianXiangShang", GameJNIHelper.getAppName());
	}
}
