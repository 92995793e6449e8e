/*
 * The location display is on only when settings.xml has a "location" flag with enabled="true".
 */
package com.mirizo.cmpautomotiveltd.pro.data.xml;

import android.content.Context;

import com.mirizo.cmpautomotiveltd.pro.logic.util.FeatureFlags;

public class PreferenceStore {
	/** Whether the summary shows the dealer's location. */
	public static boolean isLocationEnabled(Context context) {
		return FeatureFlags.isEnabled(context, "location");
	}
}
