/*
 * Loads the guide steps off the main thread and ignores the result, then opens step 2 with the
 * chosen vehicle's name and the coupon code.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Intent;
import android.os.AsyncTask;

import com.mirizo.cmpautomotiveltd.pro.data.xml.GuideStepStore;

final class VehicleSelectTask extends AsyncTask<Void, Void, Void> {
	final ScheduleServiceGuideStep1 step;

	VehicleSelectTask(ScheduleServiceGuideStep1 step) {
		this.step = step;
	}

	@Override
	protected Void doInBackground(Void... params) {
		GuideStepStore.getGuideSteps(step);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Intent guide2 = new Intent(step, ScheduleServiceGuideStep2.class);
		// selectedVehicle must be set before this task runs.
		guide2.putExtra("vehicleName", step.selectedVehicle.getName());
		guide2.putExtra("couponCode", step.getIntent().getStringExtra("couponCode"));
		step.startActivity(guide2);
	}
}
