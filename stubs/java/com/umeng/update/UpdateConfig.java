package com.umeng.update;

/** Stand-in for the update SDK's settings: it keeps the debug flag. */
public class UpdateConfig {
	private static boolean debug;

	public static void setDebug(boolean on) {
		debug = on;
	}
}
