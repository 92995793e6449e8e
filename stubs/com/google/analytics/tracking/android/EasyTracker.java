/*
 * Stand-in for Google Analytics v3's EasyTracker, which no registry here serves. It sends nothing:
 * each call writes one line to the Android log under the tag "Analytics".
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	static final String TAG = "Analytics";

	final Context context;

	EasyTracker(Context context) {
		this.context = context;
	}

	public static EasyTracker getInstance(Context context) {
		// Builds a new tracker on every call, whereas the library's getInstance returns one shared
		// instance.
		return new EasyTracker(context);
	}

	public void activityStart(Activity activity) {
		Log.i(TAG, "activityStart " + activity.getClass().getSimpleName());
	}

	public void a() {
		Log.i(TAG, "activityStop " + context.getClass().getSimpleName());
	}

	public void sendEvent(String category, String action, String label) {
		Log.i(TAG, "event " + category + " " + action + " " + label);
	}
}
