/*
 * Runs only the base Activity setup in onCreate and sets no content view.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.app.Activity;
import android.os.Bundle;

public class PendingDropOffActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
