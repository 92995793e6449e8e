package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Step 3's date options: 0 next best, 1 a specific date with a part of the day, 2 a specific date
 * and time.
 */
final class ServiceAdvisorItemClickListener2 implements AdapterView.OnItemClickListener {
	final ScheduleServiceGuideStep3 step3;

	ServiceAdvisorItemClickListener2(ScheduleServiceGuideStep3 step3) {
		this.step3 = step3;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (position == 0) {
			ScheduleServiceGuideStep3.chosenTime = "next_best";
			ScheduleServiceGuideStep3.dateLayout.setVisibility(View.GONE);
			ScheduleServiceGuideStep3.timeLayout.setVisibility(View.GONE);
		}
		else if (position == 1) {
			ScheduleServiceGuideStep3.chosenTime = "specific_date";
			ScheduleServiceGuideStep3.dateLayout.setVisibility(View.VISIBLE);
			ScheduleServiceGuideStep3.timeLayout.setVisibility(View.GONE);

			final CharSequence[] periods = (CharSequence[]) ScheduleServiceGuideStep3.timePeriods.toArray(new CharSequence[0]);
			new AlertDialog.Builder(step3).setItems(periods, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ScheduleServiceGuideStep3.selectedPeriod = periods[which].toString();
				}
			}).show();
		}
		else {
			ScheduleServiceGuideStep3.chosenTime = "specific_date_time";
			ScheduleServiceGuideStep3.dateLayout.setVisibility(View.VISIBLE);
			ScheduleServiceGuideStep3.timeLayout.setVisibility(View.VISIBLE);
		}
	}
}
