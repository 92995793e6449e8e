/*
 * Opens the detail screen for a tapped service history row. The row's view id is the index into
 * activity.serviceHistories. The record found there is kept in the static
 * ServiceHistoryActivity.currentServiceHistory and also sent as the "serviceHistory" Parcelable
 * extra.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.content.Intent;
import android.view.View;

import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceHistory;

final class ServiceHistoryClickListener implements View.OnClickListener {
	final ServiceHistoryActivity activity;
	final View row;

	ServiceHistoryClickListener(ServiceHistoryActivity activity, View row) {
		this.activity = activity;
		this.row = row;
	}

	@Override
	public final void onClick(View v) {
		ServiceHistoryActivity.currentServiceHistory = (ServiceHistory) activity.serviceHistories.get(row.getId());

		Intent detail = new Intent(activity, ServiceHistoryDetailActivity.class);
		detail.putExtra("serviceHistory", ServiceHistoryActivity.currentServiceHistory);
		activity.startActivity(detail);
	}
}
