/*
 * Shows a full-screen run of splash images, each fading in and out on a white background, then
 * opens an activity whose class name is read from a string resource and closes itself. onCreate
 * collects drawable ids by probing numbered names until one is missing, then builds a frame
 * holding a relative layout with one image view. onResume starts the chain at index 0. Each
 * animation end hides the layout, clears the inAnimation flag and moves to the next index, and
 * once the index passes the end of the list onSplashStop runs.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动欢迎界面
 * 
 * 
 */
public class SFOfflineSplashActivity extends Activity {
	/**
	 * 用来保存图片id
	 */
	private List<Integer> resources = new ArrayList<Integer>();

	/**
	 * The container that is faded. Its visibility is switched on while an image plays and off
	 * between images.
	 */
	private RelativeLayout layout;

	private FrameLayout frameLayout;

	private ImageView imageView;

	/**
	 * Stops a second startAnimationFrom call, such as one from another onResume, from starting an
	 * overlapping fade while one is still running.
	 */
	private boolean inAnimation = false;
	
	/**
	 * Turned into a string with the platform default charset and used as the name of a string
	 * resource that holds the target activity class.
	 */
	public static final byte[] STRING_ACTIVITY_CLASS_NAME = new byte[] {
			(byte) 115, (byte) 102, (byte) 95, (byte) 115, (byte) 112,
			(byte) 108, (byte) 97, (byte) 115, (byte) 104, (byte) 95,
			(byte) 99, (byte) 108, (byte) 97, (byte) 115, (byte) 115,
			(byte) 95, (byte) 110, (byte) 97, (byte) 109, (byte) 101 };

	/**
	 * 获取动画效果，渐现和渐隐，注意渐隐效果有1.5秒的延迟
	 * 
	 * @return
	 */
	private Animation getAnimation() {
		AlphaAnimation inAnimation = new AlphaAnimation(0, 1);
		inAnimation.setInterpolator(new DecelerateInterpolator());
		inAnimation.setDuration(500);

		AlphaAnimation outAnimation = new AlphaAnimation(1, 0);
		outAnimation.setInterpolator(new AccelerateInterpolator());
		outAnimation.setStartOffset(1500);// 延迟1.5秒
		outAnimation.setDuration(500);

		// With false, each child keeps its own interpolator. The timeline is: fade in over 0–500
		// ms, hold, then fade out over 1500–2000 ms, so each image takes about 2 s.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(inAnimation);
		animationSet.addAnimation(outAnimation);
		return animationSet;
	}

	/**
	 * 依次显示界面，如果显示完成调用onSplashStop完成启动效果
	 * 
	 * @param index
	 */
	private void startAnimationFrom(final int index) {
		// With three images, indexes 0, 1 and 2 animate and index 3 reaches onSplashStop. With no
		// images found, the first call goes straight to it.
		if (resources.size() > index) {
			if (!inAnimation) {
				inAnimation = true;
				imageView.setImageResource(resources.get(index));
				Animation animation = getAnimation();
				animation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// A finished animation no longer applies its alpha, so the layout is
						// hidden here to keep it from showing at full opacity before the next
						// image starts.
						layout.setVisibility(View.INVISIBLE);
						inAnimation = false;
						startAnimationFrom(index + 1);
					}
				});
				layout.startAnimation(animation);
				layout.setVisibility(View.VISIBLE);
			}
		} else {
			onSplashStop();
		}
	}

	/**
	 * 获取背景颜色
	 * 
	 * @return 背景颜色，返回白色
	 */
	public int getBackgroundColor() {
		return Color.parseColor("#FFFFFF");
	}

	/**
	 * 动画执行完成后的回调
	 */
	public void onSplashStop() {
		// If no resource has that name the id is 0, and getString then throws
		// Resources.NotFoundException.
		int id = getResources().getIdentifier(
				new String(STRING_ACTIVITY_CLASS_NAME), "string",
				getPackageName());
		String activityName = getString(id);
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), activityName);
		this.startActivity(intent);
		// Removes the splash, so going back from the target activity does not return here.
		this.finish();
	}

	/**
	 * 保存界面需要显示的内容，获取动画完成，跳转播放机制
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 依次获取drawable中的启动图片，直到找不到为止
		int index = 0;
		// Probes the suffixes 0, 1, 2 and so on, stopping at the first missing one. If images 0, 1
		// and 3 exist, only 0 and 1 are used.
		while (true) {
			int drawableId = getResources().getIdentifier(
					"sfonlie_splash_image_" + index, "drawable",
					getPackageName());
			index++;
			if (drawableId != 0) {
				resources.add(drawableId);
			} else {
				break;
			}
		}

		frameLayout = new FrameLayout(SFOfflineSplashActivity.this);
		frameLayout.setBackgroundColor(getBackgroundColor());

		layout = new RelativeLayout(SFOfflineSplashActivity.this);
		layout.setBackgroundColor(getBackgroundColor());
		layout.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		imageView = new ImageView(SFOfflineSplashActivity.this);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		layout.addView(imageView, imageLayoutParams);

		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		frameLayout.addView(layout, frameParams);
		setContentView(frameLayout, layoutParams);
	}

	/**
	 * 开始播放动画
	 */
	protected void onResume() {
		super.onResume();
		// Each resume restarts from the first image unless a fade is still in progress.
		startAnimationFrom(0);
	}
}
