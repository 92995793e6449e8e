package com.mirizo.cmpautomotiveltd.pro.logic.util;

import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;

public class VehicleChecker {
	/** A vehicle is complete when it has both a VIN and an odometer reading. */
	public boolean isVehicleComplete(Vehicle vehicle) {
		return !isEmpty(vehicle.getVin()) && !isEmpty(vehicle.getOdometer());
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}
}
