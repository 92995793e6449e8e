/*
 * Builds the URL and form body of a service request, which ServiceRequestTask then posts. The body
 * joins the name IdentityActivity saved in "UserData", the vehicle's fields and the choices passed
 * in. The URL is SettingsStore's server with "/serviceRequest" appended.
 */
package com.mirizo.cmpautomotiveltd.pro.data.requests;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ServiceRequest {
	final String url;
	final String body;

	public ServiceRequest(Context context, Vehicle vehicle, String notes, String services, String dateTimeType,
			String date, String time, String timePeriod, boolean preferred, String advisorId, String couponCode) {
		SharedPreferences profile = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);

		url = SettingsStore.getSettings(context).server + "/serviceRequest";
		body = form("firstName", profile.getString("firstName", ""), "lastName", profile.getString("lastName", ""),
				"vehicleName", vehicle.getName(), "customerVehicleId", String.valueOf(vehicle.getCustomerVehicleId()),
				"vin", vehicle.getVin(), "odometer", vehicle.getOdometer(), "notes", notes, "services", services,
				"dateTimeType", dateTimeType, "date", date, "time", time, "timePeriod", timePeriod,
				"preferred", String.valueOf(preferred), "advisorId", advisorId, "couponCode", couponCode);
	}

	/** Encodes name and value pairs as a form body; a null value is sent empty. */
	public static String form(String... namesAndValues) {
		StringBuilder form = new StringBuilder();
		try {
			// Arguments are read as name/value pairs, and only values are encoded. For example,
			// form("a", "b c", "d", null) gives "a=b+c&d=". An odd number of arguments ends in
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < namesAndValues.length; i += 2) {
				if (i > 0) form.append('&');
				String value = namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1];
				form.append(namesAndValues[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
		}
		catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
		return form.toString();
	}
}
