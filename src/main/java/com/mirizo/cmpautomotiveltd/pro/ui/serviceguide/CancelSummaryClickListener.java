/*
 * Passes a tap on the summary's cancel button to the callback's openGarage, so any
 * ServiceRequestCallback screen can reuse this listener.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;

import com.mirizo.cmpautomotiveltd.pro.logic.util.ServiceRequestCallback;

final class CancelSummaryClickListener implements View.OnClickListener {
	final ServiceRequestCallback summary;

	CancelSummaryClickListener(ServiceRequestCallback summary) {
		this.summary = summary;
	}

	@Override
	public final void onClick(View v) {
		summary.openGarage();
	}
}
