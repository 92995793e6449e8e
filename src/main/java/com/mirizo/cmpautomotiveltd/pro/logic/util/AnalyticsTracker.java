/*
 * Sends one analytics event with the given category, action and label through EasyTracker's
 * instance for the context.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

public class AnalyticsTracker {
	public static void trackEvent(Context context, String category, String action, String label) {
		EasyTracker.getInstance(context).sendEvent(category, action, label);
	}
}
