/*
 * Marks the detail screen's service history complete in three steps. It sets completed to "true"
 * on the object, writes that value to the row through detail.dbHelper, which is opened and closed
 * just for this, and then shows the completed marker.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.view.View;

import com.mirizo.cmpautomotiveltd.R;

final class MarkCompleteClickListener implements View.OnClickListener {
	final ServiceHistoryDetailActivity detail;

	MarkCompleteClickListener(ServiceHistoryDetailActivity detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(View v) {
		detail.serviceHistory.setCompleted("true");

		detail.dbHelper.open();
		detail.dbHelper.setCompleted(detail.serviceHistory, "true");
		detail.dbHelper.close();

		detail.findViewById(R.id.myGarageServiceHistoryDetailCompleted).setVisibility(View.VISIBLE);
	}
}
