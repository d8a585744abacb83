/*
 * Exercises UMSDKManager's update and analytics glue against the UmengUpdateAgent and
 * MobClickCppHelper classes built with these tests. Answers and button presses go in through the
 * agent's hooks. Each native call they cause is read from the cocos2dcpp.last property after the
 * main looper has run.
 */
package com.garvito.ttxs;

import android.app.Activity;

import com.umeng.mobclickcpp.MobClickCppHelper;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class UMSDKManagerTest {
	private Activity game;

	@Before
	public void startGameScreen() {
		game = Robolectric.buildActivity(TianTianXiangShang.class).setup().get();
		// initUpdater registers the listeners that the dialog and download tests later fetch back
		// from the agent.
		UMSDKManager.initUpdater();
	}

	private static String nativeCallOnGLThread() {
		ShadowLooper.idleMainLooper();
		return System.getProperty("cocos2dcpp.last");
	}

	@Test
	public void updateCheckReportsNoUpdateToNativeCode() {
		System.clearProperty("cocos2dcpp.last");
		UMSDKManager.update();
		assertEquals("onHasUpdateStatus(false)", nativeCallOnGLThread());
	}

	@Test
	public void updateStatusesReportAndShowDialog() {
		// Statuses 0 and 2 both report an update and show the dialog with the very response passed
		// in, and 3 reports a timeout. With no answer set, the agent's default status 1 reports no
		// update.
		int[] statuses = {0, 2};
		for (int status : statuses) {
			UpdateResponse response = new UpdateResponse();
			UmengUpdateAgent.answerNextUpdate(status, response);
			UMSDKManager.update();
			assertEquals("onHasUpdateStatus(true)", nativeCallOnGLThread());
			assertSame(response, UmengUpdateAgent.getShownResponse());
		}
		UmengUpdateAgent.answerNextUpdate(3, null);
		UMSDKManager.update();
		assertEquals("onUpdateTimeout()", nativeCallOnGLThread());
	}

	@Test
	public void dialogButtonsSelectOrCancel() {
		String[] calls = {"onUpdateSelect()", "onUpdateCancel()", "onUpdateCancel()"};
		// Button 5 selects the update and 6 and 7 cancel it, and calls is indexed by button minus
		// 5.
		for (int button = 5; button <= 7; button++) {
			System.clearProperty("cocos2dcpp.last");
			UmengUpdateAgent.getDialogListener().onClick(button);
			assertEquals(calls[button - 5], nativeCallOnGLThread());
		}
	}

	@Test
	public void downloadCallbacksPassThrough() {
		UmengDownloadListener download = UmengUpdateAgent.getDownloadListener();
		download.OnDownloadStart();
		assertEquals("onDownloadStart()", nativeCallOnGLThread());
		download.OnDownloadUpdate(42);
		assertEquals("onDownloadUpdate(42)", nativeCallOnGLThread());
		// Only the end result becomes a flag, 1 giving true and 0 false, and the file name is not
		// passed on.
		download.OnDownloadEnd(1, "update.apk");
		assertEquals("onDownloadEnd(true)", nativeCallOnGLThread());
		download.OnDownloadEnd(0, null);
		assertEquals("onDownloadEnd(false)", nativeCallOnGLThread());
	}

	@Test
	public void keysComeFromManifestWithChannelFallback() {
		assertEquals("ttxs_appkey", UMSDKManager.getAppKey());
		assertEquals("ttxs_platform", UMSDKManager.getChannelId());
		// With the platform cleared, the channel id falls back to "1".
		GameJNIHelper.setPlatform(null);
		assertEquals("1", UMSDKManager.getChannelId());
	}

	@Test
	public void analyticsGetsRunningGameActivity() {
		UMSDKManager.initAnalyticsNative();
		assertSame(game, MobClickCppHelper.getContext());
	}
}
