/*
 * Sets the action bar background to R.drawable.top_bar_bg_temp and turns home-as-up on every time.
 * The title is shown only when showTitle is true.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.mirizo.cmpautomotiveltd.R;

/**
 * Styles a My Garage screen's action bar as the guide screens have it, with home shown as up.
 */
public class ScreenSetup {
	public static void apply(SherlockActivity activity, boolean showTitle, Object unused) {
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.top_bar_bg_temp));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(showTitle);
	}
}
