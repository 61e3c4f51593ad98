/*
 * Static facade through which host app code and lifecycle callbacks reach the ad, analytics,
 * payment, remote-config and cache singletons. Real setup runs once, in onCreate(Context), which
 * onCreate(Activity) reaches after storing the Activity and Builder. It reads a cached JSON config
 * and initializes each subsystem from its own section. Most ad and tracking calls check valid(),
 * meaning appContext is set, and do nothing or report failure before that. The current Activity is
 * held weakly, refreshed by onResume, and used to build dialogs. Several methods return fixed data
 * or alternate their result from call to call.
 */
package com.android.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.client.ClientNativeAd.NativeAdClickListener;
import com.android.client.ClientNativeAd.NativeAdLoadListener;
import com.android.client.ClientNativeAd.NativeAdScrollListener;
import com.android.common.SdkCache;
import com.android.common.SdkCache.CacheCallback;
import com.android.common.SdkEnv;
import com.android.common.SdkLog;
import com.kp.support.SdkSupport;
import com.kp.analytics.AnalyseFacade;
import com.kp.core.AdManager;
import com.kp.core.PaymentHandler;
import com.kp.core.RemoteConfig;

import java.lang.reflect.Method;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidSdk{
	/**
	 * Held weakly so the SDK never keeps a destroyed Activity alive. It is replaced by
	 * onCreate(Activity) and both resume methods, and read when dialogs are built, so it may be
	 * null or cleared.
	 */
	static WeakReference<Activity> activityRef;
	/**
	 * Set by the first onCreate(Context). A non-null value is the initialized flag that valid()
	 * checks. A Service is stored as given; any other context is replaced by its application
	 * context.
	 */
	private static Context appContext;
	/**
	 * Stays null unless the payment class was loaded and instantiated by reflection during
	 * initialization; pay and query do nothing while it is null.
	 */
	static PaymentHandler paymentSystem;
	/**
	 * onCreate(Context) creates a default Builder when none is set, so later code reads its
	 * listener fields without a null check.
	 */
	static Builder builder;
	/**
	 * Parsed configuration, loaded lazily by getConfig() and shared by initialization and
	 * getExtraData.
	 */
	private static JSONObject config;
	/**
	 * When true, the quit dialog's YES button hands exit to SdkSupport instead of finishing the
	 * Activity.
	 */
	public static boolean sdkExitEnabled = false;

	public static void onCreate(Activity activity) {
		onCreate(activity, new Builder());
	}

	public static void onCreate(Activity activity, Builder builder)
	{
		// Both fields are stored before delegating, because onCreate(Context) only makes a default
		// Builder when none is set and hands builder.paymentListener to the payment system. If the
		// SDK was already initialized, the delegate does nothing, so a new builder's payment
		// listener never reaches the payment system.
		activityRef = new WeakReference<Activity>(activity);
		AndroidSdk.builder = builder;
		SdkLog.setDebug(activity, true);
		SdkEnv.onCreate(activity, "android", ".cache");
		AndroidSdk.onCreate(activity.getApplicationContext());

		// Both callbacks run synchronously after the init attempt, server extra first and then
		// onInitialized. They fire even when config loading failed, since those errors are caught.
		if(builder != null) {
			if(builder.sdkResultListener != null) {
				builder.sdkResultListener.onReceiveServerExtra("");
			}
			if(builder.sdkResultListener != null) {
				builder.sdkResultListener.onInitialized();
			}
		}
	}

	public static void onCreate(Context context)
	{
		try {
			// Makes setup run only once; later calls, including those from onCreate(Activity),
			// leave all state untouched.
			if(appContext == null){

				if(builder == null) builder = new Builder();
				if(activityRef == null) activityRef = new WeakReference<Activity>(null);
				if(context instanceof Service) appContext = context;
				else appContext = context.getApplicationContext();

				SdkEnv.onCreate(context, "android", ".cache");
				SdkEnv.setAppId(0);
				config = getConfig();
				// Each subsystem is initialized only if its section exists. All steps share one
				// try, so an exception in ads init skips analytics and payment setup, while
				// appContext stays set.
				if (config != null) {
					try {
						JSONObject json = config.optJSONObject("remoteconfig");
						if (json != null) {
							RemoteConfig.getInstance().init(json);
						}
						json = config.optJSONObject("ads");
						if (json != null) {
							AdManager.getInstance().init(context, json);
						}
						JSONArray jsonArray = config.optJSONArray("analyse");
						if (jsonArray != null) {
							AnalyseFacade.getInstance().init(context, jsonArray);
						}
						// If the class is absent, is not a PaymentHandler, or cannot be
						// instantiated, the error is caught and paymentSystem stays null.
						paymentSystem = Class.forName("com.kp.checkout.Payment")
								.asSubclass(PaymentHandler.class).newInstance();
						paymentSystem.init(context, config.optJSONObject("payment"), builder.paymentListener);
					} catch (Throwable e) {
						e.printStackTrace();
					}

				}
				// A missing key reads as 0 and marks the first launch. The current time is saved
				// and app_first_open is logged, so later launches find a positive value and skip
				// this.
				if(SdkCache.cache().getLong("FIRST_OPEN", 0) <= 0) {
					SdkCache.cache().saveObject("FIRST_OPEN", System.currentTimeMillis());
					AnalyseFacade.getInstance().logEvent("app_first_open");
				}
				SdkLog.log("onCreate!");
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * True once onCreate(Context) stored appContext, even if config loading or subsystem setup
	 * then failed.
	 */
	private static boolean valid()
	{
		return appContext != null;
	}

	/**
	 * Returns false when no Activity was recorded or it was collected. Otherwise it asks
	 * isDestroyed on API 17 and above, and isFinishing below that, where isDestroyed does not
	 * exist.
	 */
	public static boolean hasActivity(){
		if(activityRef == null) return false;
		Activity ac =activityRef.get();
		if(ac == null) return false;
		else return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? !ac.isDestroyed() : !ac.isFinishing();
	}


	//广告事件相关 =====> 开始
	public static void onStart()
	{
		SdkLog.log("onStart!");
		AdManager.getInstance().onStart();
	}
	public static void onStop()
	{
		SdkLog.log("onStop!");
		AdManager.getInstance().onStop();
	}
	public static void onPause()
	{
		SdkLog.log("onPause!");
		AdManager.getInstance().onPause();
	}
	/**
	 * Call this from each Activity's onResume so activityRef points at the foreground Activity
	 * that dialogs use. The resume is also forwarded to ads, analytics and the keep-alive helper.
	 */
	public static void onResume(Activity activity)
	{
		SdkLog.log("onResume!");
		activityRef = new WeakReference<Activity>(activity);
		SdkEnv.onResume(activity);
		activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		AdManager.getInstance().onResume(activity);
		AnalyseFacade.getInstance().onResume(activity);
		SdkSupport.keepAlive(appContext);
	}


	/**
	 * Updates only the Activity reference and environment; ads and analytics are not told about
	 * the resume.
	 */
	public static void onResumeWithoutTransition(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
		SdkLog.log("onResumeWithoutTransition!");
		SdkEnv.onResume(activity);
	}
	public static void onDestroy()
	{
		SdkLog.log("onDestroy!");
		AdManager.getInstance().onDestroy();
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		SdkLog.log("onActivityResult!");
		AdManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	public static boolean isNetworkConnected(){
		return SdkEnv.isNetworkConnected();
	}
	/**
	 * The key is not forwarded: every banner call targets the "default" placement, and nothing
	 * happens before initialization.
	 */
	public static void showBanner(String key, int gravity) {
		if(!valid()) return;
		AdManager.getInstance().showBanner("default", gravity);
	}
	public static void closeBanner(String key) {
		if(!valid()) return;
		AdManager.getInstance().closeBanner();
	}

	/**
	 * The class argument is not used.
	 */
	public static void keepAlive(Context context, Class<?> clazz){
		SdkSupport.keepAlive(context);
	}
	public static void stats(){
		Log.e("method:stats:", "self stats is sending....");
	}
	static boolean refreshToggle;
	/**
	 * Alternates without any network access. The first call (toggle false) reports success with id
	 * -1 and a fixed upgrade JSON, the second reports failure with -1, and so on. The listener
	 * must not be null.
	 */
	public static void refreshExtraData(UrlListener listener){
		if(!refreshToggle) listener.onSuccess(-1, "{\"upgrade\":{\"versionName\":\"1.0.2\", \"versionCode\":1, \"detail\":\"Detail is here <font color='red'>Well Done Done!</font>\"}}");
		else listener.onFailure(-1);
		refreshToggle = !refreshToggle;

	}
	//广告相关 ===========================》》》》》
	// 横幅广告
	public static View getBannerView(String key){
		if(!valid()) return null;
		return AdManager.getInstance().getBannerView("default");
	}
	/**
	 * For a view without a parent, removeView is called on null and throws. The exception is
	 * caught and printed, so the call then has no effect.
	 */
	public static void destroyBannerView(String key, View view){
		try {
			((ViewGroup)view.getParent()).removeView(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Unlike the load and show calls, the has* queries skip the valid() check.
	 */
	public static boolean hasBanner(String key){
		return AdManager.getInstance().hasBanner("default");
	}


	// 全屏广告
	public static boolean hasFull(String key) {
		return AdManager.getInstance().hasFull("default");
	}
	// 设置再来一个广告
	public static void setBackHomeAd(String isOpen) {
		AdManager.getInstance().setBackHomeAd(isOpen);
	}
	// 加载全屏
	public static void loadFullAd(String key, AdListener listener) {
		// Before initialization the listener gets onAdLoadFails synchronously instead of a load
		// attempt; a null listener is allowed.
		if (valid())
			AdManager.getInstance().loadFullAd("default", listener);
		else if(listener != null) listener.onAdLoadFails();
	}
	// 展示全屏
	public static void showFullAd(String key, AdListener listener) {
		// Show uses the same fallback: when not initialized, onAdLoadFails is reported at once.
		if (valid())
			AdManager.getInstance().showFullAd("default", listener);
		else if(listener != null) listener.onAdLoadFails();
	}

	public static void showFullAd(String key) {
		showFullAd(key, null);
	}

	// 奖励广告
	public static void showRewardAd(String key, AdListener listener) {
		if (valid())
			AdManager.getInstance().showRewardAd("default", listener);
		else if(listener != null) listener.onAdLoadFails();
	}
	public static boolean hasRewardAd(String key) {
		return AdManager.getInstance().hasRewardAd("default");
	}
	/**
	 * Called by FreeCoinTestRunnable once its dialog is set up. The event is recorded only after
	 * initialization, because track checks valid().
	 */
	static void afterRewardPrompt() {
		track("reward_prompt");
	}
	/**
	 * Called from the test dialog's cancel listener, right after the ad listener's reward
	 * callback.
	 */
	static void finishRewardFlow() {
		track("reward_finish");
	}

	// 原生广告
	public static boolean hasNativeAd(String key) {
		return AdManager.getInstance().hasNativeAd("default");
	}

	/**
	 * Delegates to peekNativeAdViewWithLayout and drops the orientation and the scroll listener.
	 */
	public static View peekNativeAdScrollViewWithLayout(String adPlacementId,
			int orientation, int layoutId,
			NativeAdClickListener clickListener,
			NativeAdScrollListener adScrollListener) {
		return peekNativeAdViewWithLayout(adPlacementId, layoutId, clickListener);
	}

	/**
	 * Tries three device-specific checks in turn. When a check's class or method is missing, the
	 * exception is caught and the next check runs. The first reflective check returns its answer
	 * directly, false included, so later checks are then skipped. The feature check returns only
	 * true, and false is returned when nothing applies.
	 */
	public static boolean hasNotch() {
		final Context context = SdkEnv.context();
		// 判断是否是华为刘海屏手机
		try {
			ClassLoader cl = context.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			return (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception | Error e) {
			e.printStackTrace();
		}

		// 判断是否是OPPO刘海屏手机
			try {
				if (context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {//有这个特性说明是刘海屏
					return true;
				}
			} catch (Exception | Error e) {
				e.printStackTrace();
			}

		// 判断是否是VIVO刘海屏手机
		try {
			ClassLoader cl = context.getClassLoader();
			Class FtFeature = cl.loadClass("com.util.FtFeature");
			Method get = FtFeature.getMethod("isFeatureSupport", int.class);
			return (boolean) get.invoke(FtFeature, 0x00000020);
		} catch (Exception | Error e) {
			e.printStackTrace();
		}

		return false;
	}

	public static void clickUrl(String url){
		SdkEnv.openBrowser(url);
	}
	/**
	 * Every track overload drops the event silently before initialization.
	 */
	public static void track(String eventName, String labelName, String valueName, int duration){
		if(!valid()) return;
		AnalyseFacade.getInstance().track(eventName, labelName, valueName, duration);
	}
	public static void track(String eventName, String labelName) {
		if(!valid()) return;
		AnalyseFacade.getInstance().track(eventName, labelName, null, 0);
	}
	public static void track(String actionName) {
		if(!valid()) return;
		AnalyseFacade.getInstance().logEvent(actionName);
	}
	public static boolean isPaymentValid(){
		return paymentSystem != null && paymentSystem.isValid();
	}
	/**
	 * When no payment system was loaded nothing happens, and the listener is not called.
	 */
	public static void pay(int pid, PaymentSystemListener listener) {
		SdkLog.log("pay " + pid);
		if (paymentSystem != null)
			paymentSystem.pay(pid, listener);
	}
	/**
	 * Uses the Builder's payment listener; builder is only guaranteed non-null after an onCreate
	 * call.
	 */
	public static void pay(int pid) {
		pay(pid, builder.paymentListener);
	}
	public static void query(int pid, PaymentSystemListener listener) {
		SdkLog.log("query " + pid);
		if (paymentSystem != null)
			paymentSystem.query(pid, listener);
	}
	public static void query(int pid) {
		query(pid, builder.paymentListener);
	}
	/**
	 * When no payment system exists, callers get an empty JSON object.
	 */
	public static String getPrices() {
		if(paymentSystem != null) return paymentSystem.getPrices();
		return "{}";
	}
	/**
	 * Returns null when no payment system exists.
	 */
	public static String getSKUDetail(int skuId){
		if(paymentSystem != null) return paymentSystem.getSkuDetail(skuId);
		return null;
	}
	public static void share(){
		share("http://www.baidu.com");
	}
	public static void share(String extra){
		SdkEnv.share(extra);
	}
	public static void rateUs(){
		SdkEnv.rateUs();
	}
	/**
	 * Posted through SdkEnv.post and shown with the application context, so it does not depend on
	 * a live Activity.
	 */
	public static void toast(final String message) {
		SdkEnv.post(new Runnable() {
			@Override
			public void run() {
				// The application context stays set once the SDK is initialized, even when the
				// Activity was never given or has been collected.
				if(AndroidSdk.valid()) Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Returns the config's "data" object serialized, or "{}" when the config or that section is
	 * missing.
	 */
	public static String getExtraData(){

		String ret = "{}";
		if(config != null){
			JSONObject json = config.optJSONObject("data");
			if(json != null) {
				ret = json.toString();
			}
		}

		return ret;
	}
	/**
	 * The dialog is built inside try, so an exception such as activityRef still being null is
	 * printed and no dialog appears. The YES handler reads activityRef at click time and acts on
	 * whichever Activity is current then.
	 */
	public static void onQuit(){
		SdkEnv.post(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
					builder.setTitle("EXIT")
							.setMessage("Are you sure to exit?")
							.setPositiveButton("YES", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if(sdkExitEnabled) {
										SdkSupport.exit(activityRef.get());
									} else {
										activityRef.get().finish();
									}
								}
							})
							.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});

					// 创建对话框并显示
					builder.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Returns a fixed JSON object whose picture path is the data directory path plus
	 * "/empty_not_exists".
	 */
	public static String me(){
		return String.format("{\"id\":\"%s\", \"name\":\"%s\", \"picture\":\"%s\"}", "0000000000000000", "Me is me", Environment.getDataDirectory() + "/empty_not_exists");
	}
	/**
	 * Returns a fixed JSON array of four entries with ids ending in 1 to 4, each built the same
	 * way as me().
	 */
	public static String friends(){
		return String.format("[%s, %s, %s, %s]",
				String.format("{\"id\":\"%s\", \"name\":\"%s\", \"picture\":\"%s\"}", "0000000000000001", "Friend 1", Environment.getDataDirectory() + "/empty_not_exists_1"),
				String.format("{\"id\":\"%s\", \"name\":\"%s\", \"picture\":\"%s\"}", "0000000000000002", "Friend 2", Environment.getDataDirectory() + "/empty_not_exists_2"),
				String.format("{\"id\":\"%s\", \"name\":\"%s\", \"picture\":\"%s\"}", "0000000000000003", "Friend 3", Environment.getDataDirectory() + "/empty_not_exists_3"),
				String.format("{\"id\":\"%s\", \"name\":\"%s\", \"picture\":\"%s\"}", "0000000000000004", "Friend 4", Environment.getDataDirectory() + "/empty_not_exists_4"));
	}
	private static boolean gdprFlag;
	/**
	 * Flips a static flag on every call: the first call returns true, the second false, and so on.
	 */
	public static boolean hasGDPR(){
		gdprFlag = !gdprFlag;
		return gdprFlag;
	}
	/**
	 * Only shows an alert; no stored state changes.
	 */
	public static void resetGDPR(){
		alert("GDPR", "reset GDPR");
	}


	/**
	 * The one-argument form defaults secure to true.
	 */
	public static String cacheUrl(String url){
		return SdkCache.cache().cacheUrl(url, true);
	}
	public static String cacheUrl(String url, boolean secure){
		return SdkCache.cache().cacheUrl(url, secure);
	}
	public static boolean isCachingUrl(String out){
		return SdkCache.cache().isLoading(out);
	}
	/**
	 * Results go to builder.urlListener, read when the callback fires, so a listener set after
	 * this call still receives them. Nothing is reported while it is null.
	 */
	public static void cacheUrl(int id, String url) {
		SdkCache.cache().cacheUrl(id, url, true, new CacheCallback(){
			@Override
			public void onSuccess(int id, String out) {
				if(AndroidSdk.builder.urlListener != null) AndroidSdk.builder.urlListener.onSuccess(id, out);
			}
			@Override
			public void onFailure(int id) {
				if(AndroidSdk.builder.urlListener != null) AndroidSdk.builder.urlListener.onFailure(id);
			}});
	}
	/**
	 * Uses id -1. The listener is called directly in both callbacks, so it must not be null.
	 */
	public static void cacheUrl(String url, boolean secure, final UrlListener listener){
		SdkCache.cache().cacheUrl(-1, url, secure, new CacheCallback(){
			@Override
			public void onSuccess(int id, String out) {
				listener.onSuccess(id, out);
			}
			@Override
			public void onFailure(int id) {
				listener.onFailure(id);
			}});
	}

	public static void support(String username, String password){
		SdkEnv.support(username, password);
	}
	
	public static void logFinishTutorial(String data){

    }
    public static void logFinishAchievement(String data){

    }
    public static void logFinishLevel(String data){

    }
	public static void like(){

    }
    public static void invite(){

    }
    public static void moreGame(){

    }
    public static void login(){

    }
    public static void logout(){

    }
    public static boolean isLogin(){
    	return false;
    }
    public static void challenge(String target, String data){

	}
	public static void keepAliveWithMusic(Context context, boolean enabled) {

	}
	public static void showDeliciousVideoAd(String key) {

	}
	public static boolean hasDeliciousVideoAd() {

		return true;
	}
	public static boolean hasDeliciousAd() {

		return true;
	}
	public static void showDeliciousBannerAd(int x, int y,
			int width, int height, String key) {

	}
	public static boolean hasDeliciousBannerAd() {

        return true;
	}
	public static void closeDeliciousBannerAd() {

	}
	public static void showDeliciousIconAd(int x, int y,
			int width, int height, String key) {

	}
	public static boolean hasDeliciousIconAd() {

        return true;
	}
	public static void closeDeliciousIconAd() {

	}
	public static void onKill(Activity activity) {

	}

	public static boolean shareBitmap(String path) {
        return false;
    }

	public static boolean shareBitmap(Bitmap bitmap) {
        return false;
    }

    private static void setNativeText(View view, String key, String text) {
    }

    private static void setNativeImage(View view, String url) {
    }

	//原生广告相关==========>>>>
	public static int getDefaultNativeLayoutId(boolean flag) {
		return 0;
	}
	public static View peekNativeAdView(String key, NativeAdClickListener clickListener) {
        return null;
    }

	public static View peekNativeAdViewWithLayout(String key, int layoutId, final NativeAdClickListener clickListener) {

		return null;
	}

	public static View peekNativeAdScrollView(String key, int orientation, NativeAdClickListener clickListener) {
        return null;
    }

	public static View peekNativeAdScrollView(String key, int orientation, NativeAdClickListener clickListener, NativeAdScrollListener scrollListener) {
        return null;
    }

	public static View peekNativeAdScrollViewWithLayout(String key, int orientation, int layoutId, int margin, NativeAdClickListener clickListener, NativeAdScrollListener scrollListener) {
        return null;
    }

    public static void showNativeAdScrollView(String key, int x, int y) {

    }

	public static void hideNativeAdScrollView(String key) {

	}

	public static void loadNativeAd(String key, int layoutId, NativeAdLoadListener loadListener) {

	}

	public static String showNativeAd(String key) {

        return null;
    }

	public static void destroyNativeAdView(String key, View view) {

	}

	public static void clickNativeAd(String key) {
	}

	public static void closeNativeAd(String key) {

	}

	public static boolean showNativeBanner(String key, int x, int y, int width, int height, String tag) {

        return false;
    }

    public static boolean showNativeBanner(String key, int x, int y, String tag) {
       return false;
    }

	private static void showNativeBanner_(String key, int x, int y, String tag) {

	}

	private static void showNativeBanner_(String key, int x, int y, int width, int height, String tag) {

	}

	public static void hideNativeBanner(String key) {

	}

	public static void loadNativeAd(String key, int layoutId, NativeAdLoadListener loadListener,
			NativeAdClickListener clickListener) {

	}

	public static void registerAdEventListener(AdEventListener listener) {

    }


	public static void reLoadNativeAd(String key, View view, NativeAdLoadListener loadListener) {

	}

	public static void reLoadNativeAd(String key, View view, NativeAdLoadListener loadListener,
			NativeAdClickListener clickListener) {

	}

	public static void UM_bonus(String key, int i, double d, int kili){

	}
	public static void UM_buy(String item, int count, double price){

	}
	public static void UM_failLevel(String level){

	}
	public static void UM_finishLevel(String level){

	}
	public static void UM_onEvent(String eventId){

	}
	public static void UM_onEvent(String eventId, String label){

	}
	public static void UM_onEvent(String eventId, Map<String, String> map){

	}
	public static void UM_onEventValue(String eventId, Map<String, String> map, int value){

	}
	public static void UM_onPageEnd(String page){
	}
	public static void UM_onPageStart(String page){

	}
	public static void UM_pay(double money, String item, int count, double price){

	}
	public static void UM_setPlayerLevel(int level){

	}
	public static void UM_startLevel(String level){

	}
	public static void UM_use(String item, int count, double price){

	}

	public static void track(String eventName, Map<String, Object> data){
	
	}

	//SDK设置
    public static class Builder{
    	PaymentSystemListener paymentListener;
    	UserCenterListener userCenterListener;
    	UrlListener urlListener;
    	SdkResultListener sdkResultListener;

    	public Builder setPaymentListener(PaymentSystemListener listener){
    		paymentListener = listener;
    		return this;
    	}
    	public Builder setUserCenterListener(UserCenterListener listener){
    		userCenterListener = listener;
    		return this;
    	}
    	public Builder setUrlListener(UrlListener listener){
    		urlListener = listener;
    		return this;
    	}
    	public Builder setSdkResultListener(SdkResultListener listener){
    		sdkResultListener = listener;
    		return this;
    	}
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    public static void alert(final String title, final String message){
    	SdkEnv.post(new Runnable() {
			@Override
			public void run() {
				// Nothing is shown before initialization or without a live Activity.
				if(AndroidSdk.valid() && AndroidSdk.hasActivity()){
    	            new AlertDialog.Builder(activityRef.get())
    	                .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .create().show();
				}
			}
		});
    }
    
	/**
	 * Reads the secure cache entry "cf" once and keeps the parsed result. If parsing fails, config
	 * stays null and the next call reads and parses again.
	 */
	public static JSONObject getConfig(){
		if(config == null){
			String configText = SdkCache.cache().readSecureText("cf", true, false);
			try {
				AndroidSdk.config = new JSONObject(configText);
			} catch (JSONException e){
				e.printStackTrace();
			}
		}
        return config;
	}
	/**
	 * Maps numeric keys to environment values: 4 width, 5 height, 6 language, 7 country, 8
	 * versionCode, 9 versionName, 10 package name, 11 UUID. For example, key 8 with versionCode 12
	 * returns "12"; any other key returns "".
	 */
	public static String getConfig(int key){
		switch(key){
	    case 4:
			return String.valueOf(SdkEnv.env().screenWidth);
		case 5:
			return String.valueOf(SdkEnv.env().screenHeight);
		case 6:
			return SdkEnv.env().language;
		case 7:
			return SdkEnv.env().country;
		case 8:
			return String.valueOf(SdkEnv.env().versionCode);
		case 9:
			return SdkEnv.env().versionName;
		case 10:
			return SdkEnv.env().packageName;
		case 11:
			return SdkEnv.getUUID();
		}
		return "";
	}
	//获取第三方应用的信息
	public static String getConfig(String packageName, final int key){
		switch(key){
		case 8:
			try {
				return String.valueOf(SdkEnv.env().context.getPackageManager()
						.getPackageInfo(packageName, 0).versionCode);
			} catch (Exception e) {
				e.printStackTrace();
				return "0";
			}
		case 9:
			try {
				return String.valueOf(SdkEnv.env().context.getPackageManager()
						.getPackageInfo(packageName, 0).versionName);
			} catch (Exception e) {
				e.printStackTrace();
				return "0.0";
			}
		}
		return "";
	}
	
	/**
	 * These getters read RemoteConfig, which initialization fills only when the config has a
	 * "remoteconfig" section.
	 */
	public static int getRemoteConfigInt(String key){
		return RemoteConfig.getInstance().getInt(key);
	}
	public static long getRemoteConfigLong(String key){
		return RemoteConfig.getInstance().getLong(key);
	}
	public static double getRemoteConfigDouble(String key){
		return RemoteConfig.getInstance().getDouble(key);
	}
	public static boolean getRemoteConfigBoolean(String key){
		return RemoteConfig.getInstance().getBoolean(key);
	}
	public static String getRemoteConfigString(String key){
		return RemoteConfig.getInstance().getString(key);
	}
}
