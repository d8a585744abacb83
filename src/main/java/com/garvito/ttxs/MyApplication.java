/*
 * Application subclass that, after the SDK base class starts, copies the manifest meta-data value
 * under com.mangofun.ttxs into GameJNIHelper as the platform string, which getChannelId reads
 * first. It also logs memory pressure and requests garbage collection, warning the user with a
 * toast when memory is critically low.
 */
package com.garvito.ttxs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.belsanex.cn.ganga.offline.helper.SFOfflineApplication;

public class MyApplication extends SFOfflineApplication {

    @Override  
    public void onCreate() {
        super.onCreate();  
		Log.i(this.getClass().getSimpleName(), "oncreate");
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			GameJNIHelper.setPlatform(bundle.get("com.mangofun.ttxs").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    }

	@Override
	public void onTrimMemory(int level) {
		// 回收系统资源
		Log.e(MyApplication.class.getSimpleName(), "onTrimMemory level = " + level);
		System.gc();
		super.onTrimMemory(level);
	}

	@Override
	public void onLowMemory() {
		// 回收系统资源
		Log.e(MyApplication.class.getSimpleName(), "onLowMemory");
		Toast.makeText(
				this,
				"当前内存严重不足,已经进行清理,但游戏可能被系统关闭",
				Toast.LENGTH_LONG).show();
		System.gc();
		super.onLowMemory();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
