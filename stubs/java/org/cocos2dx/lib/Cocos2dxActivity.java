package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt): it shows the view that
 * onCreateView returns, keeps the current game activity for getContext, and stands the main looper
 * in for the GL thread.
 */
public abstract class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity sContext;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	/**
	 * Runs on the main looper once it is idled, whereas cocos2d-x queues the action on the GL
	 * render thread.
	 */
	public void runOnGLThread(Runnable action) {
		new Handler(Looper.getMainLooper()).post(action);
	}
}
