package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.os.AsyncTask;

/**
 * Logs the result off the UI thread, then sends the request on it.
 */
final class SendScheduleTask extends AsyncTask<Void, Void, Void> {
	final ScheduleServiceGuideSummary summary;

	SendScheduleTask(ScheduleServiceGuideSummary summary, byte unused) {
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
