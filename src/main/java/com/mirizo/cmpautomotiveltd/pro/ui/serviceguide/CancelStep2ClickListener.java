/*
 * Closes the step-2 activity when its cancel button is tapped, so the user goes back to the screen
 * that opened it.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;

final class CancelStep2ClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep2 step2;

	CancelStep2ClickListener(ScheduleServiceGuideStep2 step2) {
		this.step2 = step2;
	}

	@Override
	public final void onClick(View v) {
		step2.finish();
	}
}
