/*
 * Groups three nested native-ad listener types, none of which declares a method.
 */
package com.android.client;

public interface ClientNativeAd {
	interface NativeAdClickListener {
	}
	interface NativeAdLoadListener {
	}
	interface NativeAdScrollListener {
	}
}
