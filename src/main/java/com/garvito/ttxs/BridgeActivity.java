/*
 * Shows a splash screen before the game: an image from the app's assets fades in on the bridge
 * layout and the payment SDK is initialised with this activity. When the three-second fade ends,
 * the game activity is started and this one finishes, so it is no longer on the back stack.
 */
package com.garvito.ttxs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

import java.io.IOException;
import java.io.InputStream;

public class BridgeActivity extends Activity {
	static{
		System.loadLibrary("sfunityoffline");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bridge_layout);
		ImageView img = findViewById(R.id.image);
		InputStream is = null;
		try {
			is = getAssets().open("images/ui/result/Scores_success_guan_xiayiguan_js1.png");
			Bitmap bmBackground = BitmapFactory.decodeStream(is);
			img.setImageBitmap(bmBackground);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		SFCommonSDKInterface.onInit(this);
		AlphaAnimation alpha = new AlphaAnimation(0.1f, 1.0f);
		alpha.setDuration(3000);
		img.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				Intent i = new Intent();
				i.setClass(BridgeActivity.this, TianTianXiangShang.class);
				startActivity(i);
				finish();
			}
		});
	}

}
