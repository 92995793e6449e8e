/*
 * Posts the vehicle's drop-off request to the dealer server off the main thread, then on the main
 * thread either reports an error or stores the returned id and marks the drop-off row as done.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.os.AsyncTask;

import com.mirizo.cmpautomotiveltd.pro.data.requests.ServiceRequest;
import com.mirizo.cmpautomotiveltd.pro.data.requests.ServiceRequestTask;
import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;

final class DropOffTask extends AsyncTask<Void, Void, String> {
	final ScheduleServiceGuideSummary summary;

	DropOffTask(ScheduleServiceGuideSummary summary) {
		this.summary = summary;
	}

	@Override
	protected String doInBackground(Void... params) {
		String body = ServiceRequest.form("customerVehicleId", String.valueOf(summary.vehicle.getCustomerVehicleId()),
				"vehicleName", summary.vehicle.getName(), "dropOffType", summary.dropOffType,
				"vehicleDropOffId", summary.vehicleDropOffId);
		return ServiceRequestTask.post(SettingsStore.getSettings(summary).server + "/dropOff", body);
	}

	@Override
	protected void onPostExecute(String dropOffId) {
		// A null or blank reply counts as a failure, and a good reply is trimmed before it is
		// kept.
		if (dropOffId == null || dropOffId.trim().length() == 0) {
			summary.showDropOffError();
			return;
		}
		summary.vehicleDropOffId = dropOffId.trim();
		// Row 0 of summaryItems is taken to be the drop-off row.
		ScheduleServiceGuideSummary.summaryItems.set(0, "Yes");
		summary.optionsAdapter.notifyDataSetChanged();
	}
}
