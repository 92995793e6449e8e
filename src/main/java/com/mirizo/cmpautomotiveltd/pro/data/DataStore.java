/*
 * Saves the chosen service advisor's id under "advisorId" in the private "DataStore" preferences
 * and reads it back; SettingsStore.getAdvisor matches that id against the configured advisors.
 */
package com.mirizo.cmpautomotiveltd.pro.data;

import android.content.Context;

public class DataStore {
	private static final String PREFERENCES = "DataStore";

	public static void setAdvisor(Context context, String advisorId) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("advisorId", advisorId).commit();
	}

	/** The saved advisor's id, or "0" (no preference) when none is saved. */
	public static String getAdvisor(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("advisorId", "0");
	}
}
