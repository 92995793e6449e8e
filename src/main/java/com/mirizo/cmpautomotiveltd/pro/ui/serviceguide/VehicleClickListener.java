/*
 * Logs a vehicle-button press, then hands off to step 1's chooseVehicle.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;

import com.mirizo.cmpautomotiveltd.pro.logic.util.AnalyticsTracker;

final class VehicleClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep1 step;
	
	VehicleClickListener(ScheduleServiceGuideStep1 serviceGuideStep1) {
		step = serviceGuideStep1;
	}

	@Override
	public final void onClick(View v) {
 		AnalyticsTracker.trackEvent(step.context, "schedule_service_guide", "ui_button_press", "vehicleButton");
 		
 		step.chooseVehicle();
 	}
}
