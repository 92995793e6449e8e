/*
 * Dialog button listener that passes its detail activity to
 * ServiceHistoryDetailActivity.addToCalendar, whichever button was pressed.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.content.DialogInterface;

final class AddToCalendarListener implements DialogInterface.OnClickListener {
	final ServiceHistoryDetailActivity detail;

	AddToCalendarListener(ServiceHistoryDetailActivity detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ServiceHistoryDetailActivity.addToCalendar(detail);
	}
}
