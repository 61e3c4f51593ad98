/*
 * Keeps process-wide SDK state in statics: the application context, the cache folder names, a
 * weakly held current Activity and a snapshot of device and app details built by onCreate.
 * onCreate must run first, because context(), env(), isNetworkConnected, rateUs, getUUID and
 * SdkCache's folders and preferences all read what it stores. onResume records the Activity that
 * start() launches intents from, and post moves work such as showDialog onto the main thread.
 */
package com.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;

public class SdkEnv {
	private static SdkEnv env;
	private static Context appContext;
	/**
	 * Held weakly so a destroyed Activity can be collected; get() then gives null and start()
	 * falls back to the application context.
	 */
	private static WeakReference<Activity> activityRef = new WeakReference<Activity>(null);
	private static int appId;
	// The folder and sub-folder the SDK caches into, as onCreate was given them.
	static String folder;
	static String subFolder;

	public Context context;
	public int screenWidth;
	public int screenHeight;
	public String language;
	public String country;
	public int versionCode;
	public String versionName;
	public String packageName;

	/**
	 * env is assigned only after every field is filled, so env() returns null until the first
	 * onCreate finishes. Screen size is read once here and is not refreshed on rotation.
	 */
	public static void onCreate(Context context, String folder, String subFolder) {
		appContext = context.getApplicationContext();
		SdkEnv.folder = folder;
		SdkEnv.subFolder = subFolder;
		SdkEnv e = new SdkEnv();
		e.context = appContext;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		e.screenWidth = metrics.widthPixels;
		e.screenHeight = metrics.heightPixels;
		e.language = Locale.getDefault().getLanguage();
		e.country = Locale.getDefault().getCountry();
		e.packageName = context.getPackageName();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(e.packageName, 0);
			e.versionCode = info.versionCode;
			e.versionName = info.versionName;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		env = e;
	}

	public static SdkEnv env() {
		return env;
	}

	public static Context context() {
		return appContext;
	}

	public static void setAppId(int id) {
		appId = id;
	}

	public static void onResume(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Handler.post always queues, even when called on the main thread, so the runnable runs after
	 * the caller returns; tests flush it by idling the main looper.
	 */
	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static AlertDialog showDialog(Activity activity, View view) {
		AlertDialog dialog = new AlertDialog.Builder(activity,
				android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen).setView(view).create();
		dialog.show();
		return dialog;
	}

	public static void openBrowser(String url) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void share(String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		start(Intent.createChooser(send, null));
	}

	public static void rateUs() {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName())));
	}

	/**
	 * Stand-in for the customer-support sign-in service, which is not rebuilt: it opens a mail
	 * draft whose subject names the user; the password goes nowhere.
	 */
	public static void support(String username, String password) {
		start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "Support: " + username));
	}

	/**
	 * The first call stores a random UUID in the sdk_env preferences; later calls, including after
	 * another onCreate, return that same value.
	 */
	public static String getUUID() {
		SharedPreferences prefs = appContext.getSharedPreferences("sdk_env", Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	// Starts from the current Activity, or from the application context in a new task when there is none.
	private static void start(Intent intent) {
		Context from = activityRef.get();
		if (from == null) {
			from = appContext;
			// Starting an Activity from a non-Activity context without this flag makes Android
			// throw.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		from.startActivity(intent);
	}
}
