/*
 * Returns from step 1 of the service guide to the tabbed home screen when cancel is tapped,
 * logging the cancellation first.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Intent;
import android.view.View;

import com.mirizo.cmpautomotiveltd.pro.logic.util.AnalyticsTracker;
import com.mirizo.cmpautomotiveltd.pro.ui.ActionBarTabs;

final class CancelClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep1 step;

	CancelClickListener(ScheduleServiceGuideStep1 step) {
		this.step = step;
	}

	@Override
	public final void onClick(View v) {
		// CLEAR_TOP finishes any activities stacked above an existing ActionBarTabs, so the guide
		// screens are dropped rather than piled up; the "tab" extra is the integer 0.
		Intent garageIntent = new Intent(step, ActionBarTabs.class);
		garageIntent.putExtra("tab", 0);
		garageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		AnalyticsTracker.trackEvent(step.context, "schedule_service_guide", "ui_button_press", "cancelled");
		
		step.startActivityForResult(garageIntent, 0);
	}
}
