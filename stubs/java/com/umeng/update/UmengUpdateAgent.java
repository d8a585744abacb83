package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the update SDK's agent (no update server here): it keeps the flags and listeners it
 * is given, and update answers "no update" (status 1) unless a test's own call to answerNextUpdate
 * hands the next check another status and response. The dialog is not drawn: showUpdateDialog
 * keeps the response it was asked to show, and the dialog and download listeners are handed to
 * whoever plays the user and the download.
 */
public class UmengUpdateAgent {
	private static boolean updateOnlyWifi;
	private static boolean updateAutoPopup = true;
	private static boolean deltaUpdate;
	private static UmengUpdateListener updateListener;
	private static UmengDialogButtonListener dialogListener;
	private static UmengDownloadListener downloadListener;
	private static int nextStatus = 1;
	private static UpdateResponse nextResponse;
	private static UpdateResponse shownResponse;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setDeltaUpdate(boolean delta) {
		deltaUpdate = delta;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	public static UmengDialogButtonListener getDialogListener() {
		return dialogListener;
	}

	public static UmengDownloadListener getDownloadListener() {
		return downloadListener;
	}

	public static UpdateResponse getShownResponse() {
		return shownResponse;
	}

	public static void answerNextUpdate(int status, UpdateResponse response) {
		nextStatus = status;
		nextResponse = response;
	}

	/**
	 * The answer comes synchronously on the caller's thread before update returns, whereas Umeng's
	 * agent asks its server in the background and calls the listener later.
	 */
	public static void update(Context context) {
		int status = nextStatus;
		UpdateResponse response = nextResponse;
		nextStatus = 1;
		nextResponse = null;
		Log.i("UmengUpdateAgent", "update: status " + status + ", only wifi " + updateOnlyWifi
				+ ", auto popup " + updateAutoPopup + ", delta " + deltaUpdate);
		if (updateListener != null) {
			updateListener.onUpdateReturned(status, response);
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		shownResponse = response;
	}
}
