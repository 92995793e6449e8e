/*
 * On any dialog button, starts a plain-text send intent from the detail activity about its service
 * history. The subject is "Scheduled Service: " plus the service type. The body puts the service
 * type, the requested date and time, and the comments on separate lines; a null field appears as
 * "null".
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.content.DialogInterface;
import android.content.Intent;

import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceHistory;

final class EmailDialogListener implements DialogInterface.OnClickListener {
	final ServiceHistoryDetailActivity detail;

	EmailDialogListener(ServiceHistoryDetailActivity detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ServiceHistory serviceHistory = detail.serviceHistory;

		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("text/plain");
		email.putExtra(Intent.EXTRA_SUBJECT, "Scheduled Service: " + serviceHistory.getServiceType());
		email.putExtra(Intent.EXTRA_TEXT, serviceHistory.getServiceType() + "\n" + serviceHistory.getRequestedDateTime()
				+ "\n" + serviceHistory.getComments());
		detail.startActivity(email);
	}
}
