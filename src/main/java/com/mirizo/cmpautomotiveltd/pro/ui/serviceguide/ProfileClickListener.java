/*
 * Logs a profile-button press and opens the identity screen, where the profile that the next
 * button checks can be entered.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Intent;
import android.view.View;

import com.mirizo.cmpautomotiveltd.pro.logic.util.AnalyticsTracker;
import com.mirizo.cmpautomotiveltd.pro.ui.IdentityActivity;

final class ProfileClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep1 step;

	ProfileClickListener(ScheduleServiceGuideStep1 step) {
		this.step = step;
	}

	@Override
	public final void onClick(View v) {
 		AnalyticsTracker.trackEvent(step.context, "schedule_service_guide", "ui_button_press", "profileButton");
 		
 		// No flags are set, so the identity screen opens on top of step 1 and back returns here.
 		Intent profileIntent = new Intent(step, IdentityActivity.class);
			step.startActivity(profileIntent);
 	}
}
