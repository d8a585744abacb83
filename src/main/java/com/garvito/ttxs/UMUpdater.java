/*
 * Connects the Umeng update agent to native code in a Cocos2d-x game. init stores the activity in
 * a static field and configures the agent: updates over any network, no automatic dialog, delta
 * updates on. It then registers listeners for the update check, the dialog buttons and the
 * download. Each listener forwards its event to a native method by posting it to the GL thread
 * with runOnGLThread. init must run before update, which starts the check with the stored
 * activity.
 */
package com.garvito.ttxs;

import android.content.Context;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;
import com.umeng.update.UpdateResponse;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMUpdater {
	/**
	 * Shared by every listener and by update(). It stays null until init runs.
	 */
	static Cocos2dxActivity sContext;
	
	public static void init(Context context) {
		// Throws ClassCastException if the context is not a Cocos2dxActivity.
		sContext = (Cocos2dxActivity) context;
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// With auto popup off, the dialog appears only through the explicit showUpdateDialog calls
		// below.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setDeltaUpdate(true);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// Each branch posts its native call to the GL thread, so the game side gets events
				// on its render thread. Status values other than 0–3 are ignored.
				switch (updateStatus) {
				case 0: // has update
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onHasUpdateStatus(true);
						}
					});
					UmengUpdateAgent.showUpdateDialog(sContext, updateInfo);
					break;
				case 1: // has no update
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onHasUpdateStatus(false);
						}
					});
					break;
				// Treated like 0: the native side is told an update exists and the dialog is
				// shown.
				case 2:
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onHasUpdateStatus(true);
						}
					});
					UmengUpdateAgent.showUpdateDialog(sContext, updateInfo);
					break;
				case 3: // time out
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onUpdateTimeout();
						}
					});
					break;
				}
			}
		});
		
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
			
			@Override
			public void onClick(int status) {
				// Statuses 6 and 7 both lead to onUpdateCancel. Other values are ignored.
				switch (status) {
				case 5:
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onUpdateSelect();
						}
					});
					break;
				case 7:
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onUpdateCancel();
						}
					});
					break;
				case 6:
					sContext.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onUpdateCancel();
						}
					});
					break;
				}
			}
		});
		
		UmengUpdateAgent.setDownloadListener( new UmengDownloadListener() {

			@Override
			public void OnDownloadEnd(int result, String file) {
				sContext.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						// A non-zero result is reported as true and zero as false.
						onDownloadEnd(result != 0);
					}
				});
			}

			@Override
			public void OnDownloadStart() {
				sContext.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						onDownloadStart();
					}
				});
			}

			@Override
			public void OnDownloadUpdate(int progress) {
				sContext.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						onDownloadUpdate(progress);
					}
				});
			}
		});
	}
	
	public static void setDebug(boolean debug) {
		UpdateConfig.setDebug(debug);
	}
	
	public static void update() {
		UmengUpdateAgent.update(sContext);
	}
	
	/**
	 * These are implemented in the game's native library. It must be loaded before any listener
	 * fires, or the call fails with UnsatisfiedLinkError.
	 */
	public static native void onHasUpdateStatus(boolean hasUpdate);
	
	public static native void onUpdateTimeout();
	
	public static native void onUpdateSelect();
	
	public static native void onUpdateCancel();
	
	public static native void onDownloadEnd(boolean success);
	
	public static native void onDownloadStart();
	
	public static native void onDownloadUpdate(int progress);
}
