/*
 * Reacts to a pick in step 3's date-option list by recording the chosen type and showing only the
 * inputs that type needs, all through static fields of ScheduleServiceGuideStep3 that later steps
 * read.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

final class DateOptionItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Indexed by list position, so the option list must hold these three choices in this order.
	 */
	static final String[] TYPES = { "next_best", "specific_date", "specific_date_time" };

	final ScheduleServiceGuideStep3 step3;

	DateOptionItemClickListener(ScheduleServiceGuideStep3 step3) {
		this.step3 = step3;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ScheduleServiceGuideStep3.dateTimeType = TYPES[position];
		// Position 0 hides both rows, 1 shows only the date row, and 2 shows date and time.
		ScheduleServiceGuideStep3.dateLayout.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
		ScheduleServiceGuideStep3.timeLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

		if (position == 1) {
			// A specific date also needs a time period; selectedPeriod changes only when a period
			// row is tapped.
			final CharSequence[] periods = (CharSequence[]) ScheduleServiceGuideStep3.timePeriods.toArray(new CharSequence[0]);
			new AlertDialog.Builder(step3).setItems(periods, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ScheduleServiceGuideStep3.selectedPeriod = periods[which].toString();
				}
			}).show();
		}
	}
}
