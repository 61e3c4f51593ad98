/*
 * Robolectric tests that drive the static AndroidSdk facade through the example GameActivity,
 * whose listeners log each callback under the "Game" tag, and check results through Robolectric
 * shadows: log lines, started intents and services, the latest dialog and toast. Before each test,
 * reset clears AndroidSdk's statics by reflection and a fully set-up activity is built, so every
 * test begins right after onCreate, onStart and onResume. idle() runs work queued on the main
 * looper, which is how anything posted through SdkEnv.post becomes visible, and await() polls for
 * results from background downloads. Recorder gathers ad, cache and payment callbacks into events
 * in arrival order.
 */
package com.android.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.common.SdkEnv;
import com.example.game.GameActivity;
import com.kp.support.SdkSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidSdkTest {
	/**
	 * Tests compare the whole list, so both the count and the order of callbacks matter.
	 */
	final List<String> events = new ArrayList<>();
	final Recorder recorder = new Recorder();
	/**
	 * Kept so a test can move this same activity through pause, stop, start and destroy.
	 */
	ActivityController<GameActivity> controller;
	GameActivity activity;

	@Before
	public void startGame() throws Exception {
		// Runs before the activity is built, so its onCreate starts from cleared statics.
		reset();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	// AndroidSdk keeps its state in statics, which Robolectric keeps from one test to the next.
	static void reset() throws Exception {
		// The names must match AndroidSdk's private statics exactly; after a rename
		// getDeclaredField throws NoSuchFieldException and every test fails here. SdkEnv's statics
		// and the shared preferences are left alone, which is why the UUID in deviceAndAppInfo
		// survives a reset.
		for (String name : new String[] {"appContext", "config", "activityRef", "paymentSystem", "builder",
				"refreshToggle", "gdprFlag", "sdkExitEnabled"}) {
			Field field = AndroidSdk.class.getDeclaredField(name);
			field.setAccessible(true);
			// Setting null on a primitive boolean field throws IllegalArgumentException, so
			// boolean fields get false and all others get null.
			field.set(null, field.getType() == boolean.class ? false : null);
		}
	}

	/**
	 * ShadowLog keeps every line logged during the test, so a tag's list only grows; only the
	 * message texts are returned.
	 */
	static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
		return lines;
	}

	/**
	 * Runs every task queued on the main looper so far; without it, posted dialogs, banners and
	 * callbacks do not exist yet when a test asserts on them.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 500 times at 10 ms intervals, about five seconds, idling the main looper on each
	 * round because download callbacks come through a main-thread post; the final assert fails the
	 * test on timeout.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Depth-first search for a TextView whose text matches exactly; Buttons match too, since
	 * Button extends TextView. A null result is how tests check that a view is gone.
	 */
	static TextView find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Each call removes and returns the oldest unread started intent, so calls must follow the
	 * order in which the activities were started.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Implements all three listener types so ad, cache and payment callbacks land in one ordered
	 * list.
	 */
	class Recorder implements AdListener, UrlListener, PaymentSystemListener {
		public void onAdLoadFails() { events.add("fails"); }
		public void onAdClosed() { events.add("closed"); }
		public void onAdReward() { events.add("reward"); }
		public void onAdClicked() { events.add("clicked"); }
		public void onSuccess(int id, String out) { events.add("cached " + id + " " + out); }
		public void onFailure(int id) { events.add("not cached " + id); }
		public void onPaymentSuccess(int billId) { events.add("paid " + billId); }
		public void onPaymentFail(int billId) { events.add("not paid " + billId); }
	}

	@Test
	public void startReadsConfigAndReportsToTheGame() throws Exception {
		// GameActivity's listener is expected to log the extra data as an empty string before
		// onInitialized, even though getExtraData returns the config's shop JSON.
		assertEquals(Arrays.asList("extra ''", "initialized"), logs("Game"));
		assertEquals("{\"shop\":\"open\"}", AndroidSdk.getExtraData());
		assertTrue(AndroidSdk.getConfig().has("remoteconfig"));
		assertEquals(3, AndroidSdk.getRemoteConfigInt("level"));
		assertTrue(AndroidSdk.hasBanner("main"));
		assertTrue(AndroidSdk.isPaymentValid());
		assertEquals(1, logs("AnalyseFacade").stream().filter(l -> l.equals("event app_first_open")).count());

		// The second build repeats onCreate with cleared statics; the count staying at 1 shows the
		// first-open mark is kept somewhere reset does not clear.
		reset();
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals(1, logs("AnalyseFacade").stream().filter(l -> l.equals("event app_first_open")).count());
	}

	@Test
	public void lifecycleIsForwarded() {
		assertTrue(AndroidSdk.hasActivity());
		// onCreate is expected to start the keep-alive service, which is read as the first service
		// the application started.
		assertEquals(SdkSupport.KeepAliveService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		AndroidSdk.onActivityResult(1, 2, null);
		controller.pause().stop().destroy();
		assertFalse(AndroidSdk.hasActivity());
		AndroidSdk.onResumeWithoutTransition(activity);
		// Each forwarded call logs its name plus "!" under the AndroidSdk tag, so this one list
		// checks both arrival and order; hasActivity has already turned false after destroy.
		assertEquals(Arrays.asList("onCreate!", "onStart!", "onResume!", "onActivityResult!", "onPause!", "onStop!",
				"onDestroy!", "onResumeWithoutTransition!"), logs("AndroidSdk"));

		AndroidSdk.keepAlive(activity, GameActivity.class);
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void bannerShowsInTheContentAndCloses() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// showBanner only posts, so idle() is needed before the view is in the content; it is
		// added with FrameLayout params carrying the requested gravity.
		AndroidSdk.showBanner("main", Gravity.BOTTOM);
		idle();
		TextView banner = find(content, "Banner AD Test");
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The click opens a market: URI built from the application's package name,
		// com.android.client here.
		banner.performClick();
		assertEquals("market://details?id=com.android.client", nextStarted().getDataString());
		AndroidSdk.closeBanner("main");
		idle();
		assertNull(find(content, "Banner AD Test"));

		// The view comes back detached; destroyBannerView must remove it from whatever parent the
		// caller gave it.
		View view = AndroidSdk.getBannerView("main");
		content.addView(view);
		AndroidSdk.destroyBannerView("main", view);
		assertNull(view.getParent());
	}

	@Test
	public void fullAdShowsClosesAndComesBackHome() {
		assertTrue(AndroidSdk.hasFull("main"));
		// With full ads on, loadFullAd reports nothing, so events holds only "clicked" from the
		// body click and "closed" from the close button, which also dismisses the dialog.
		AndroidSdk.loadFullAd("main", recorder);
		AndroidSdk.showFullAd("main", recorder);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog.getWindow().getDecorView();
		find(root, "Full AD Test: default").performClick();
		assertEquals("market://details?id=com.android.client", nextStarted().getDataString());
		find(root, "close").performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("clicked", "closed"), events);

		// With the back-home ad on, a stop followed by a start shows a fresh full ad with tag
		// default; once it is off, a stop and start show nothing, so the latest dialog stays the
		// same object.
		AndroidSdk.setBackHomeAd("true");
		controller.pause().stop().start();
		idle();
		Dialog backHome = ShadowDialog.getLatestDialog();
		assertNotSame(dialog, backHome);
		assertNotNull(find(backHome.getWindow().getDecorView(), "Full AD Test: default"));
		AndroidSdk.setBackHomeAd("false");
		controller.stop().start();
		idle();
		assertSame(backHome, ShadowDialog.getLatestDialog());

		// The overload without a listener still shows a new dialog.
		AndroidSdk.showFullAd("main");
		idle();
		assertNotSame(backHome, ShadowDialog.getLatestDialog());
	}

	@Test
	public void rewardAdRewardsOnCloseAndOnBack() {
		assertTrue(AndroidSdk.hasRewardAd("main"));
		AndroidSdk.showRewardAd("main", recorder);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), "close").performClick();
		idle();
		// Closing the reward dialog gives "closed" then "reward"; the back key later gives only
		// "reward", with no "closed".
		assertEquals(Arrays.asList("closed", "reward"), events);
		assertTrue(logs("AnalyseFacade").containsAll(Arrays.asList("event reward_prompt", "event reward_finish")));

		events.clear();
		AndroidSdk.showRewardAd("main", recorder);
		idle();
		dialog = ShadowDialog.getLatestDialog();
		// The reward dialog shows tag default, not the "main" tag that was requested.
		assertNotNull(find(dialog.getWindow().getDecorView(), "Free Coin AD Test: default"));
		dialog.onBackPressed();
		idle();
		assertEquals(Arrays.asList("reward"), events);
	}

	@Test
	public void adTypesTurnedOffFailToLoad() throws Exception {
		assertFalse(AndroidSdk.hasNativeAd("main"));
		// Re-initialising the ads with only banner set to false turns every type off, because
		// AdManager reads missing keys as false; each of the three calls then fails at once,
		// giving three "fails".
		com.kp.core.AdManager.getInstance().init(activity, new JSONObject("{\"banner\":false}"));
		assertFalse(AndroidSdk.hasFull("main") || AndroidSdk.hasRewardAd("main") || AndroidSdk.hasBanner("main"));
		assertNull(AndroidSdk.getBannerView("main"));
		AndroidSdk.loadFullAd("main", recorder);
		AndroidSdk.showFullAd("main", recorder);
		AndroidSdk.showRewardAd("main", recorder);
		assertEquals(Arrays.asList("fails", "fails", "fails"), events);
	}

	@Test
	public void trackReachesAnalytics() {
		// Called with one, two and four arguments; the analytics line shows a missing value as
		// null and a missing duration as 0.
		AndroidSdk.track("level_up");
		AndroidSdk.track("buy", "sword");
		AndroidSdk.track("win", "stage", "3", 12);
		assertTrue(logs("AnalyseFacade").containsAll(Arrays.asList("event level_up",
				"track buy label=sword value=null duration=0", "track win label=stage value=3 duration=12")));
	}

	@Test
	public void paymentsAnswerFromThePaymentSection() throws Exception {
		// Prices and SKU details come from the config's payment section keyed by bill id; the
		// unknown id 9 gives null.
		assertEquals("$0.99", new JSONObject(AndroidSdk.getPrices()).getString("1"));
		assertEquals("coin_500", new JSONObject(AndroidSdk.getSKUDetail(2)).getString("sku"));
		assertNull(AndroidSdk.getSKUDetail(9));
		// Calls without a listener report to the builder's payment listener in the Game log, and
		// calls with recorder report only to recorder, so each list holds two lines.
		AndroidSdk.pay(1);
		AndroidSdk.query(2);
		AndroidSdk.pay(1, recorder);
		AndroidSdk.query(2, recorder);
		assertEquals(Arrays.asList("extra ''", "initialized", "not paid 1", "not paid 2"), logs("Game"));
		assertEquals(Arrays.asList("not paid 1", "not paid 2"), events);
	}

	@Test
	public void urlsCacheIntoFiles() throws Exception {
		// Holds back the /slow response until released, so the test can observe a download still
		// in progress.
		CountDownLatch release = new CountDownLatch(1);
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		for (String name : new String[] {"a", "b", "slow"}) {
			// Each handler writes its own path name as the body, so a cached file's content shows
			// which URL it came from.
			server.createContext("/" + name, exchange -> {
				try {
					if (name.equals("slow")) release.await();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				// A length of 0 selects chunked encoding, so the body can be written afterwards at
				// any length.
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(name.getBytes());
				exchange.close();
			});
		}
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			// This overload reports to the builder's UrlListener; its line "cached 1 <path>" is
			// the third Game line, after the extra and initialized lines, and the substring yields
			// the path.
			AndroidSdk.cacheUrl(1, base + "a");
			await(() -> logs("Game").size() == 3);
			String a = logs("Game").get(2).substring("cached 1 ".length());
			assertEquals("a", new String(Files.readAllBytes(new File(a).toPath())));

			// Both downloads run at once and either may finish first; /missing has no handler, so
			// the server answers 404 and that request reports failure with id -1.
			AndroidSdk.cacheUrl(base + "b", false, recorder);
			AndroidSdk.cacheUrl(base + "missing", true, recorder);
			await(() -> events.size() == 2);
			assertTrue(events.contains("not cached -1"));
			String b = events.get(events.get(0).startsWith("cached") ? 0 : 1).substring("cached -1 ".length());
			assertEquals("b", new String(Files.readAllBytes(new File(b).toPath())));

			// The path is returned at once while the download is held; a second request for the
			// same URL, here with secure true, is expected to return that same path.
			String slow = AndroidSdk.cacheUrl(base + "slow");
			assertTrue(AndroidSdk.isCachingUrl(slow));
			assertEquals(slow, AndroidSdk.cacheUrl(base + "slow", true));
			release.countDown();
			await(() -> !AndroidSdk.isCachingUrl(slow));
			assertEquals("slow", new String(Files.readAllBytes(new File(slow).toPath())));
			// Checks the entry count in slow's folder, which would grow if a part file were left
			// beside the finished download.
			assertEquals(2, new File(slow).getParentFile().list().length);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void deviceAndAppInfo() throws Exception {
		// Config codes 4 to 11 give width, height, language, country, version code, version name,
		// package and UUID; code 12 gives "".
		assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().widthPixels), AndroidSdk.getConfig(4));
		assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().heightPixels), AndroidSdk.getConfig(5));
		assertEquals(Locale.getDefault().getLanguage(), AndroidSdk.getConfig(6));
		assertEquals(Locale.getDefault().getCountry(), AndroidSdk.getConfig(7));
		assertEquals("1", AndroidSdk.getConfig(8));
		assertEquals("1.0", AndroidSdk.getConfig(9));
		assertEquals("com.android.client", AndroidSdk.getConfig(10));
		String uuid = AndroidSdk.getConfig(11);
		// 36 is the length of a UUID's text form, for example 8-4-4-4-12 hex digits plus four
		// hyphens.
		assertEquals(36, uuid.length());
		reset();
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals(uuid, AndroidSdk.getConfig(11));
		assertEquals("", AndroidSdk.getConfig(12));
		// Asking about another package gives its version; an unknown package gives "0" and "0.0"
		// instead of an error.
		assertEquals("1", AndroidSdk.getConfig("com.android.client", 8));
		assertEquals("0", AndroidSdk.getConfig("no.such.game", 8));
		assertEquals("0.0", AndroidSdk.getConfig("no.such.game", 9));
		assertFalse(AndroidSdk.hasNotch());
		assertTrue(AndroidSdk.isNetworkConnected());
		// With no active network, SdkEnv.isNetworkConnected sees null network info and returns
		// false.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(AndroidSdk.isNetworkConnected());
	}

	@Test
	public void remoteConfigAnswersWithDefaults() {
		// 10000000000 is above the int range, so it is read with the long getter.
		assertEquals(10000000000L, AndroidSdk.getRemoteConfigLong("coins"));
		assertEquals(0.5, AndroidSdk.getRemoteConfigDouble("ratio"), 0);
		assertTrue(AndroidSdk.getRemoteConfigBoolean("daily_bonus"));
		assertEquals("Welcome", AndroidSdk.getRemoteConfigString("title"));
		// Missing keys give 0, 0.0, false and "" instead of throwing.
		assertEquals(0, AndroidSdk.getRemoteConfigInt("none") + AndroidSdk.getRemoteConfigLong("none"));
		assertEquals(0.0, AndroidSdk.getRemoteConfigDouble("none"), 0);
		assertFalse(AndroidSdk.getRemoteConfigBoolean("none"));
		assertEquals("", AndroidSdk.getRemoteConfigString("none"));
	}

	@Test
	public void shareRateBrowserAndSupportStartIntents() {
		// Without an argument share() sends a fixed default text; the chooser carries the send
		// intent under EXTRA_INTENT.
		AndroidSdk.share();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://www.baidu.com", send.getStringExtra(Intent.EXTRA_TEXT));
		AndroidSdk.share("best score");
		assertEquals("best score", nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
		AndroidSdk.rateUs();
		assertEquals("market://details?id=com.android.client", nextStarted().getDataString());
		AndroidSdk.clickUrl("https://game.test/news");
		assertEquals("https://game.test/news", nextStarted().getDataString());
		// Only the mail subject is checked; it must contain the user name.
		AndroidSdk.support("bob", "secret");
		Intent mail = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("bob"));
	}

	@Test
	public void dialogsShowAndQuitFinishesOrExits() {
		// The alert appears only after idle(); resetGDPR then shows its own alert with the message
		// "reset GDPR".
		AndroidSdk.toast("hello");
		AndroidSdk.alert("Title", "Message");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals("Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		AndroidSdk.resetGDPR();
		idle();
		assertEquals("reset GDPR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The back key goes to onQuit, which shows a quit alert; the negative button only
		// dismisses it and the activity keeps running.
		activity.onBackPressed();
		idle();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(quit.isShowing());
		assertFalse(activity.isFinishing());
		AndroidSdk.onQuit();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		// Confirming finishes the activity, but the process is killed only once sdkExitEnabled is
		// set.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// reset clears this flag again before the next test.
		AndroidSdk.sdkExitEnabled = true;
		AndroidSdk.onQuit();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void fixedAnswersStayAsWritten() throws Exception {
		// me() and friends() return fixed JSON; refreshExtraData succeeds on the first call and
		// fails on the second, and hasGDPR gives true and then false.
		assertEquals("Me is me", new JSONObject(AndroidSdk.me()).getString("name"));
		assertEquals(4, new JSONArray(AndroidSdk.friends()).length());
		AndroidSdk.refreshExtraData(recorder);
		AndroidSdk.refreshExtraData(recorder);
		assertTrue(events.get(0).startsWith("cached -1 {\"upgrade\""));
		assertEquals("not cached -1", events.get(1));
		assertTrue(AndroidSdk.hasGDPR());
		assertFalse(AndroidSdk.hasGDPR());
		assertFalse(AndroidSdk.isLogin());
		AndroidSdk.stats();
		assertEquals(1, logs("method:stats:").size());
	}

	@Test
	public void missingConfigLeavesItNull() throws Exception {
		reset();
		// The wrapper supplies the system's assets, where the app's config is not found, and
		// returns itself as application context so the SDK keeps this wrapper.
		Context noConfig = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}

			@Override
			public Context getApplicationContext() {
				return this;
			}
		};
		AndroidSdk.onCreate(noConfig);
		assertNull(AndroidSdk.getConfig());
		assertEquals("{}", AndroidSdk.getExtraData());
	}

	@Test
	public void contextOnlyStartToastsButShowsNoAlert() throws Exception {
		reset();
		// Started with only the application context and no Activity: the toast still shows, but
		// the alert shows nothing.
		AndroidSdk.onCreate(RuntimeEnvironment.getApplication());
		AndroidSdk.toast("hello");
		AndroidSdk.alert("Title", "Message");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void callsBeforeStartFailOrDoNothing() throws Exception {
		// Without any onCreate after reset, each ad call fails once and track logs nothing to
		// analytics.
		reset();
		int logged = logs("AnalyseFacade").size();
		AndroidSdk.loadFullAd("main", recorder);
		AndroidSdk.showFullAd("main", recorder);
		AndroidSdk.showRewardAd("main", recorder);
		AndroidSdk.track("early");
		assertEquals(Arrays.asList("fails", "fails", "fails"), events);
		assertEquals(logged, logs("AnalyseFacade").size());
	}
}
