/*
 * Checks the game's static device helpers in Cocos2dDeviceService against Robolectric's shadow
 * system services. Each test first builds the game activity, and that activity's services are the
 * ones the shadows fake. A test then sets phone ids, a Wi-Fi MAC or the active network through
 * those shadows, calls the helper and asserts the answer. The tests also cover the fallbacks: no
 * network, a null context, a missing device id and a repeated wake-lock acquire.
 */
package com.garvito.ttxs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dDeviceServiceTest {
	private Activity game;
	/**
	 * The game's telephony shadow; the subscriber and device ids set here are what the helpers
	 * under test see.
	 */
	private ShadowTelephonyManager phone;

	@Before
	public void startGameScreen() {
		game = Robolectric.buildActivity(TianTianXiangShang.class).setup().get();
		phone = shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/**
	 * A negative type clears the active network, so it reads as no connection at all. Any other
	 * value installs a connected network of that ConnectivityManager type.
	 */
	private void activeNetwork(int type) {
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
						NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Installs a Wi-Fi connection that reports the given MAC. Null leaves a connection with no
	 * MAC, which the fallback test uses to push device_id on to ANDROID_ID.
	 */
	private void mac(String address) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(address);
		shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	@Test
	public void deviceServicesWorkWhileGameRuns() throws Exception {
		// An IMSI beginning 46001 must give provider code 6 in the first assertion below.
		phone.setSubscriberId("460011234567890");
		phone.setDeviceId("860000000000001");
		mac("02:00:00:00:00:01");
		activeNetwork(ConnectivityManager.TYPE_WIFI);
		assertEquals(6, Cocos2dDeviceService.getProvidersName());
		assertTrue(Cocos2dDeviceService.isWifiConnected(game));
		assertTrue(Cocos2dDeviceService.isNetworkConnected());
		assertTrue(Cocos2dDeviceService.isNetworkAvailable());

		// getLatestWakeLock is read right after the acquire, so it is the lock the service just
		// created.
		Cocos2dDeviceService.acquireWakeLock();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		Cocos2dDeviceService.releaseWakeLock();
		assertFalse(lock.isHeld());

		Cocos2dDeviceService.doVibrate(200);
		assertEquals(200, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds());

		// getDeviceInfo returns JSON text. Because a device id is set here, it becomes device_id
		// ahead of the MAC.
		JSONObject info = new JSONObject(Cocos2dDeviceService.getDeviceInfo(game));
		assertEquals("02:00:00:00:00:01", info.getString("mac"));
		assertEquals("860000000000001", info.getString("device_id"));
	}

	@Test
	public void providerCodesFollowImsiPrefix() {
		// Each IMSI is checked against the code at the same index: 46000 and 46002 give 5, 46003
		// gives 7, and an unknown prefix or a null IMSI gives 0. The IMSI serves as the assertion
		// message, so a failure names its case.
		String[] imsis = {"460001", "460021", "460031", "460991", null};
		int[] codes = {5, 5, 7, 0, 0};
		for (int i = 0; i < imsis.length; i++) {
			phone.setSubscriberId(imsis[i]);
			assertEquals(imsis[i], codes[i], Cocos2dDeviceService.getProvidersName());
		}
	}

	@Test
	public void wifiOnlyCountsWhenActiveNetworkIsWifi() {
		// A connected mobile network counts as connected but not as Wi-Fi.
		activeNetwork(ConnectivityManager.TYPE_MOBILE);
		assertFalse(Cocos2dDeviceService.isWifiConnected(game));
		assertTrue(Cocos2dDeviceService.isNetworkConnected());
		activeNetwork(-1);
		assertFalse(Cocos2dDeviceService.isWifiConnected(game));
		assertFalse(Cocos2dDeviceService.isNetworkConnected());
		// A null context must give false rather than throw.
		assertFalse(Cocos2dDeviceService.isWifiConnected(null));
	}

	@Test
	public void secondAcquireKeepsTheOneLock() {
		Cocos2dDeviceService.acquireWakeLock();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		// A second acquire while the lock is held must reuse it, so the latest lock is still the
		// same object, and after two releases it is no longer held.
		Cocos2dDeviceService.acquireWakeLock();
		assertSame(lock, ShadowPowerManager.getLatestWakeLock());
		Cocos2dDeviceService.releaseWakeLock();
		Cocos2dDeviceService.releaseWakeLock();
		assertFalse(lock.isHeld());
	}

	@Test
	public void deviceIdFallsBackToMacThenAndroidId() throws Exception {
		// With no device id the MAC becomes device_id, and with neither of them
		// Settings.Secure.ANDROID_ID does.
		phone.setDeviceId(null);
		mac("02:00:00:00:00:02");
		assertEquals("02:00:00:00:00:02",
				new JSONObject(Cocos2dDeviceService.getDeviceInfo(game)).getString("device_id"));
		mac(null);
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3",
				new JSONObject(Cocos2dDeviceService.getDeviceInfo(game)).getString("device_id"));
	}

	@Test
	public void openUrlStartsViewIntent() {
		// The URL must reach the started ACTION_VIEW intent unchanged, launched from the game
		// activity.
		Cocos2dDeviceService.openUrl("https://example.com/news");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news", intent.getDataString());
	}
}
