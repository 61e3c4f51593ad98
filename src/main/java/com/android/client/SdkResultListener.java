/*
 * Start-up callbacks: the server extra data arrives, then initialization is reported done.
 */
package com.android.client;

public interface SdkResultListener {
	void onReceiveServerExtra(String data);
	void onInitialized();
}
