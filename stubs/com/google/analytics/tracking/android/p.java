/*
 * Stand-in for the short name under which Google Analytics v3's tracker is also called: the same
 * logging EasyTracker as beside it, no registry here serves the real one.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class p extends EasyTracker {
	p(Context context) {
		super(context);
	}

	public static p a(Context context) {
		return new p(context);
	}

	public void a(Activity activity) {
		activityStart(activity);
	}
}
