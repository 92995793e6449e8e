/*
 * An immutable vehicle as read from VehicleDatabase, where customerVehicleId is the row's _id.
 * ServiceRequest sends its fields, and VehicleChecker tests its VIN and odometer.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.models;

public class Vehicle {
	private final long customerVehicleId;
	private final String name;
	private final String vin;
	private final String odometer;

	public Vehicle(long customerVehicleId, String name, String vin, String odometer) {
		this.customerVehicleId = customerVehicleId;
		this.name = name;
		this.vin = vin;
		this.odometer = odometer;
	}

	public long getCustomerVehicleId() {
		return customerVehicleId;
	}

	public String getName() {
		return name;
	}

	public String getVin() {
		return vin;
	}

	public String getOdometer() {
		return odometer;
	}
}
