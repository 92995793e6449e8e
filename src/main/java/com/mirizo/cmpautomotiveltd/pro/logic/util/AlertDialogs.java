/*
 * OK only closes the dialog, since its listener is null. The context must be able to show a
 * window, such as an activity.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogs {
	/** Shows an alert with an OK button. */
	public static void showAlert(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
