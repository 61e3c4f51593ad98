/*
 * Hosts the SDK for the tests: its builder listeners turn every payment, cache and start-up
 * callback into a log line under the "Game" tag, which AndroidSdkTest reads back. Each lifecycle
 * override calls super first and then the matching AndroidSdk static, so the SDK sees steps in the
 * Activity's own order.
 */
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.client.AndroidSdk;
import com.android.client.PaymentSystemListener;
import com.android.client.SdkResultListener;
import com.android.client.UrlListener;

/** The example: a game's Activity that starts the SDK and forwards its lifecycle. */
public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Activity itself is passed, and all three listeners are given once through the
		// builder at this call.
		AndroidSdk.onCreate(this, new AndroidSdk.Builder()
				.setPaymentListener(new PaymentSystemListener() {
					public void onPaymentSuccess(int billId) { Log.i("Game", "paid " + billId); }
					public void onPaymentFail(int billId) { Log.i("Game", "not paid " + billId); }
				})
				.setUrlListener(new UrlListener() {
					public void onSuccess(int id, String out) { Log.i("Game", "cached " + id + " " + out); }
					public void onFailure(int id) { Log.i("Game", "not cached " + id); }
				})
				.setSdkResultListener(new SdkResultListener() {
					public void onReceiveServerExtra(String data) { Log.i("Game", "extra '" + data + "'"); }
					public void onInitialized() { Log.i("Game", "initialized"); }
				}));
	}

	@Override
	protected void onStart() {
		super.onStart();
		AndroidSdk.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AndroidSdk.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AndroidSdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AndroidSdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AndroidSdk.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AndroidSdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the Activity finishes only if onQuit's dialog is
		// confirmed.
		AndroidSdk.onQuit();
	}
}
