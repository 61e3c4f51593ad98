/*
 * Stand-in for the maker's remote config module, which cannot be had: it answers from the
 * config's "remoteconfig" section and fetches nothing.
 */
package com.kp.core;

import org.json.JSONObject;

public class RemoteConfig {
	private static final RemoteConfig instance = new RemoteConfig();
	private JSONObject values = new JSONObject();

	public static RemoteConfig getInstance() {
		return instance;
	}

	public void init(JSONObject json) {
		values = json;
	}

	public int getInt(String key) {
		return values.optInt(key);
	}

	public long getLong(String key) {
		return values.optLong(key);
	}

	public double getDouble(String key) {
		return values.optDouble(key, 0);
	}

	public boolean getBoolean(String key) {
		return values.optBoolean(key);
	}

	public String getString(String key) {
		return values.optString(key);
	}
}
