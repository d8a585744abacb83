package com.belsanex.cn.ganga.offline.basic;

/** Stand-in for the billing SDK's callback that runs the SDK's actions where the game wants them. */
public interface SFActionCallback {
	void callback(Runnable action);
}
