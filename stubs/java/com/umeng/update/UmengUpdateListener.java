package com.umeng.update;

/** Stand-in for the update SDK's listener for the answer to an update check. */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
