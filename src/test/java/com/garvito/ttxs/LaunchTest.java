/*
 * Follows the launch chain by hand: the manifest's launcher splash, the BridgeActivity it starts,
 * and the game activity the bridge starts. At each step the test checks the image shown, that the
 * screen finishes itself, and which class the next intent names. Two smaller tests check a value
 * read from the manifest and the toast shown on low memory.
 */
package com.garvito.ttxs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsanex.cn.ganga.offline.helper.SFOfflineSplashActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * Returns the first child of the window's content frame, which is the root view the activity
	 * set.
	 */
	private static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void splashShowsBothImagesThenBridgeOpensGameScreen() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(SFOfflineSplashActivity.class, launch).setup().get();
		// The splash image sits two view groups deep in the splash's layout.
		ImageView splashImage = (ImageView) ((ViewGroup) ((ViewGroup) content(splash)).getChildAt(0)).getChildAt(0);
		assertEquals(R.drawable.sfonlie_splash_image_1,
				shadowOf(splashImage.getDrawable()).getCreatedFromResId());
		assertTrue(splash.isFinishing());

		Intent toBridge = shadowOf(splash).getNextStartedActivity();
		assertEquals(BridgeActivity.class.getName(), toBridge.getComponent().getClassName());
		Activity bridge = Robolectric.buildActivity(BridgeActivity.class, toBridge).setup().get();
		assertNotNull(((ImageView) bridge.findViewById(R.id.image)).getDrawable());
		assertTrue(bridge.isFinishing());

		Intent toGame = shadowOf(bridge).getNextStartedActivity();
		assertEquals(TianTianXiangShang.class.getName(), toGame.getComponent().getClassName());
		Activity game = Robolectric.buildActivity(TianTianXiangShang.class, toGame).setup().get();
		// Once created, the game activity must be the engine's current context and show the GL
		// view as its root.
		assertSame(game, Cocos2dxActivity.getContext());
		assertTrue(content(game) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void platformComesFromManifestOnceApplicationStarts() {
		// Needs no activity, because Robolectric starts the Application before each test and the
		// platform value comes from the manifest then.
		assertEquals("ttxs_platform", GameJNIHelper.getPlatform());
	}

	@Test
	public void lowMemoryWarnsPlayer() {
		RuntimeEnvironment.getApplication().onLowMemory();
		// The toast text must match exactly, including its full-width comma.
		assertEquals("当前内存严重不足,已经进行清理,但游戏可能被系统关闭", ShadowToast.getTextOfLatestToast());
	}
}
