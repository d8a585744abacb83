package com.belsanex.cn.ganga.offline.helper;

/** Stand-in for the billing SDK's payment result listener. */
public abstract class SFIPayResultListener {
	public abstract void onSuccess(String msg);

	public abstract void onFailed(String msg);

	public abstract void onCanceled(String msg);
}
