/*
 * Writes Log.d lines under one fixed tag, and only while the last setDebug call passed true.
 */
package com.android.common;

import android.content.Context;
import android.util.Log;

public class SdkLog {
	private static final String TAG = "AndroidSdk";
	private static boolean debug;

	public static void setDebug(Context context, boolean enabled) {
		debug = enabled;
	}

	public static void log(String message) {
		if (debug) Log.d(TAG, message);
	}
}
