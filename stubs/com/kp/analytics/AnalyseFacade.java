/*
 * Stand-in for the maker's analytics module and the analytics services behind it, which cannot
 * be had: each event is one android.util.Log line (tag AnalyseFacade) while the config's
 * "analyse" section lists at least one provider; before that, events are dropped.
 */
package com.kp.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONArray;

public class AnalyseFacade {
	private static final AnalyseFacade instance = new AnalyseFacade();
	private JSONArray providers = new JSONArray();

	public static AnalyseFacade getInstance() {
		return instance;
	}

	public void init(Context context, JSONArray providers) {
		this.providers = providers;
	}

	public void logEvent(String name) {
		log("event " + name);
	}

	public void track(String event, String label, String value, int duration) {
		log("track " + event + " label=" + label + " value=" + value + " duration=" + duration);
	}

	public void onResume(Activity activity) {
		log("resume " + activity.getClass().getName());
	}

	private void log(String line) {
		if (providers.length() > 0) Log.i("AnalyseFacade", line);
	}
}
