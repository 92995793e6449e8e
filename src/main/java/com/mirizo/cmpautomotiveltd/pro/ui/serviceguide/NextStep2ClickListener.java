/*
 * Moves from step 2 to step 3, passing on the vehicle name and coupon code that step 2 received
 * plus the service items ticked so far.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class NextStep2ClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep2 step2;

	NextStep2ClickListener(ScheduleServiceGuideStep2 step2) {
		this.step2 = step2;
	}

	@Override
	public final void onClick(View v) {
		Intent guide3 = new Intent(step2, ScheduleServiceGuideStep3.class);
		guide3.putExtra("vehicleName", step2.getIntent().getStringExtra("vehicleName"));
		guide3.putExtra("couponCode", step2.getIntent().getStringExtra("couponCode"));
		// Copied into a new ArrayList because the extra needs that type, and so later changes to
		// items do not reach it.
		guide3.putStringArrayListExtra("chosenServiceItems", new ArrayList<String>(step2.items));
		step2.startActivity(guide3);
	}
}
