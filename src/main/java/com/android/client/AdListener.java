/*
 * Callbacks for the outcome of one ad: failed load, close, reward or click.
 */
package com.android.client;

public interface AdListener {
	void onAdLoadFails();
	void onAdClosed();
	void onAdReward();
	void onAdClicked();
}
