/*
 * TextUtils.isEmpty treats null and "" alike, so a vehicle saved with blank fields counts as
 * incomplete.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

import android.text.TextUtils;

import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;

public class VehicleChecker {
	/** A vehicle is complete when it has both a VIN and an odometer reading. */
	public boolean isVehicleComplete(Vehicle vehicle) {
		return !TextUtils.isEmpty(vehicle.getVin()) && !TextUtils.isEmpty(vehicle.getOdometer());
	}
}
