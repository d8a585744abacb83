package com.belsanex.cn.ganga.offline.helper;

import android.app.Application;

/** Stand-in for the billing SDK's Application: nothing of its own here. */
public class SFOfflineApplication extends Application {
}
