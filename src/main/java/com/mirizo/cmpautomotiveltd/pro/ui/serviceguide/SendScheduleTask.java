/*
 * Records the scheduling analytics event off the main thread, and only after that returns sends
 * the service request from the main thread.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.os.AsyncTask;

final class SendScheduleTask extends AsyncTask<Void, Void, Void> {
	final ScheduleServiceGuideSummary summary;

	SendScheduleTask(ScheduleServiceGuideSummary summary) {
		this.summary = summary;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ScheduleServiceGuideSummary.trackScheduleResult(summary, summary.dateTimeType);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		ScheduleServiceGuideSummary.sendServiceRequest(summary);
	}
}
