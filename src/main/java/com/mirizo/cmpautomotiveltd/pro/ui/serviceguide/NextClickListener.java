/*
 * Checks step 1 before moving on: the user needs a stored profile and a chosen vehicle, and a
 * toast names whichever is missing. With both present, the click either opens step 2 directly or
 * hands off to VehicleSelectTask.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mirizo.cmpautomotiveltd.R;

final class NextClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep1 step;

	NextClickListener(ScheduleServiceGuideStep1 step) {
		this.step = step;
	}

	@Override
	public final void onClick(View v) {
 		// Preferences are reread on every click, so a profile saved on another screen counts on
 		// the next tap; "notAvailable" is the default and means no first name was ever stored.
 		SharedPreferences profileSettings = step.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    	step.firstName = profileSettings.getString("firstName", "notAvailable");
	    	
	    	if (step.firstName.equals("notAvailable")) {
	         	Toast toast = Toast.makeText(step.context, R.string.please_enter_your_profile_information_, Toast.LENGTH_LONG);
	         	toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
	         	toast.show();
	    	}
 		else {
	    		if (step.selectedVehicle != null) {
	    			// Step 2 opens directly only when isVehicleComplete returns false; a true
	    			// result goes through VehicleSelectTask instead.
	    			if (!step.vehicleChecker.isVehicleComplete(step.selectedVehicle)) {
	    				Intent guide2 = new Intent(step, ScheduleServiceGuideStep2.class);
                        guide2.putExtra("vehicleName", step.selectedVehicle.getName());
                        // getStringExtra gives null when step 1 was started without a coupon, and
                        // that null is forwarded as is.
                        guide2.putExtra("couponCode", step.getIntent().getStringExtra("couponCode"));
	    				
		    			step.startActivity(guide2);
	    			}
	    			else new VehicleSelectTask(step).execute();
	    		}
	         	else {
	         		Toast toast = Toast.makeText(step.context, R.string.please_choose_a_vehicle_, Toast.LENGTH_LONG);
	             	toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
	             	toast.show();
	         	}
 		}
    }
}
