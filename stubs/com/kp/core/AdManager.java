/*
 * Stand-in for the maker's ad module and the ad networks behind it, which are not rebuilt: it
 * serves the SDK's own test ads (a banner text, a full-screen dialog and the reward test dialog)
 * for the types that the config's "ads" section turns on.
 */
package com.kp.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.client.AdListener;
import com.android.client.CloseClickListener;
import com.android.client.FreeCoinTestRunnable;
import com.android.client.RateUsClickListener;
import com.android.common.SdkEnv;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class AdManager {
	private static final AdManager instance = new AdManager();
	private JSONObject ads = new JSONObject();
	private WeakReference<Activity> activityRef = new WeakReference<Activity>(null);
	private View banner;
	private boolean backHomeAd;
	private boolean stopped;

	public static AdManager getInstance() {
		return instance;
	}

	public void init(Context context, JSONObject ads) {
		this.ads = ads;
	}

	public boolean hasBanner(String tag) {
		return ads.optBoolean("banner");
	}

	public boolean hasFull(String tag) {
		return ads.optBoolean("full");
	}

	public boolean hasRewardAd(String tag) {
		return ads.optBoolean("reward");
	}

	public boolean hasNativeAd(String tag) {
		return ads.optBoolean("native");
	}

	public void onResume(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	public void onStart() {
		// Coming back to the app after onStop shows the back-home ad while it is on.
		if (stopped && backHomeAd) showFullAd("default", null);
		stopped = false;
	}

	public void onStop() {
		stopped = true;
	}

	public void onPause() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
		closeBanner();
	}

	public void setBackHomeAd(String isOpen) {
		backHomeAd = Boolean.parseBoolean(isOpen);
	}

	public void loadFullAd(String tag, AdListener listener) {
		if (!hasFull(tag) && listener != null) listener.onAdLoadFails();
	}

	public void showFullAd(final String tag, final AdListener listener) {
		if (!hasFull(tag)) {
			if (listener != null) listener.onAdLoadFails();
			return;
		}
		SdkEnv.post(new Runnable() {
			@Override
			public void run() {
				Activity activity = activityRef.get();
				LinearLayout layout = new LinearLayout(activity);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setBackgroundColor(Color.parseColor("#10132E"));
				Button close = new Button(activity);
				close.setText("close");
				layout.addView(close);
				TextView body = new TextView(activity);
				body.setText("Full AD Test: " + tag);
				body.setTextColor(Color.WHITE);
				body.setTextSize(18f);
				layout.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				AlertDialog dialog = SdkEnv.showDialog(activity, layout);
				close.setOnClickListener(new CloseClickListener(listener, dialog));
				body.setOnClickListener(new RateUsClickListener(listener));
			}
		});
	}

	public void showRewardAd(String tag, AdListener listener) {
		if (hasRewardAd(tag)) SdkEnv.post(new FreeCoinTestRunnable(tag, listener));
		else if (listener != null) listener.onAdLoadFails();
	}

	public View getBannerView(String tag) {
		if (!hasBanner(tag)) return null;
		Activity activity = activityRef.get();
		TextView view = new TextView(activity != null ? activity : SdkEnv.context());
		view.setText("Banner AD Test");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.parseColor("#1E5631"));
		view.setOnClickListener(new RateUsClickListener(null));
		return banner = view;
	}

	public void showBanner(final String tag, final int gravity) {
		SdkEnv.post(new Runnable() {
			@Override
			public void run() {
				removeBanner();
				View view = getBannerView(tag);
				Activity activity = activityRef.get();
				if (view != null && activity != null) activity.addContentView(view,
						new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
			}
		});
	}

	public void closeBanner() {
		SdkEnv.post(new Runnable() {
			@Override
			public void run() {
				removeBanner();
			}
		});
	}

	private void removeBanner() {
		if (banner != null && banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
	}
}
