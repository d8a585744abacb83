package com.umeng.update;

/** Stand-in for the update SDK's listener for the download of a new version. */
public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
