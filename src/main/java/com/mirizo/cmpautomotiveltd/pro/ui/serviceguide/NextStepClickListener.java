/*
 * Checks step 3's date choice and opens the summary, passing on the earlier extras plus the date
 * and, depending on the type, a time or a time period.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mirizo.cmpautomotiveltd.R;

final class NextStepClickListener implements View.OnClickListener {
	final ScheduleServiceGuideStep3 step3;

	NextStepClickListener(ScheduleServiceGuideStep3 step3) {
		this.step3 = step3;
	}

	@Override
	public final void onClick(View v) {
		String dateTimeType = ScheduleServiceGuideStep3.dateTimeType;
		boolean nextBest = "next_best".equals(dateTimeType);

		// No option chosen, or a dated option with no date picked, shows a hint and keeps the user
		// on this step; next_best needs no date.
		if (dateTimeType == null || (!nextBest && !ScheduleServiceGuideStep3.datePicked)) {
			Toast.makeText(step3, R.string.please_choose_a_date_option_and_date_, Toast.LENGTH_LONG).show();
			return;
		}

		Intent summary = new Intent(step3, ScheduleServiceGuideSummary.class);
		summary.putExtra("vehicleName", step3.getIntent().getStringExtra("vehicleName"));
		summary.putExtra("couponCode", step3.getIntent().getStringExtra("couponCode"));
		summary.putStringArrayListExtra("chosenServiceItems", step3.getIntent().getStringArrayListExtra("chosenServiceItems"));
		summary.putExtra("dateTimeType", dateTimeType);
		// next_best sends step 3's label in place of a date; specific_date sends the picked date
		// plus timePeriod and no time.
		summary.putExtra("date", nextBest ? step3.nextBestLabel : ScheduleServiceGuideStep3.selectedDate);
		if (dateTimeType.equals("specific_date_time")) summary.putExtra("time", ScheduleServiceGuideStep3.selectedTime);
		if (dateTimeType.equals("specific_date")) summary.putExtra("timePeriod", ScheduleServiceGuideStep3.selectedPeriod);
		step3.startActivity(summary);
	}
}
