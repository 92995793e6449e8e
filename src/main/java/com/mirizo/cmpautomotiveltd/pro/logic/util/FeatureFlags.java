/*
 * A flag is on only when settings.xml lists its exact name, case included, with enabled="true".
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

import android.content.Context;

import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;

public class FeatureFlags {
	public static boolean isEnabled(Context context, String name) {
		return SettingsStore.getSettings(context).flags.contains(name);
	}
}
