package com.umeng.update;

/** Stand-in for the update SDK's listener for the update dialog's buttons. */
public interface UmengDialogButtonListener {
	void onClick(int status);
}
