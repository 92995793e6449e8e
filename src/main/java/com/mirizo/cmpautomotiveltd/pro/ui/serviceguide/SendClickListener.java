/*
 * Forwards a click to the static ScheduleServiceGuideStep1.sendRequest, passing the step activity
 * it was created with.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep1 step;

	SendClickListener(ScheduleServiceGuideStep1 serviceGuideStep1) {
		step = serviceGuideStep1;
	}

	@Override
	public final void onClick(View v) {
 		ScheduleServiceGuideStep1.sendRequest(step);
 	}
}
