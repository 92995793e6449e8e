/*
 * Closes the step 3 screen on click, returning to the screen beneath it.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep3 step3;

	BackClickListener(ScheduleServiceGuideStep3 step3) {
		this.step3 = step3;
	}

	@Override
	public final void onClick(View v) {
		step3.finish();
	}
}
