/*
 * Shows a date picker that opens on today, and writes the chosen date into step 3's static fields
 * and date label.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar today = Calendar.getInstance();
		return new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
				today.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		ScheduleServiceGuideStep3.year = year;
		ScheduleServiceGuideStep3.month = month;
		ScheduleServiceGuideStep3.day = day;
		// The picker's month is zero-based, so month 0 and day 7 are shown as 01/07 before the
		// four-digit year.
		ScheduleServiceGuideStep3.selectedDate = String.format("%02d/%02d/%04d", month + 1, day, year);
		ScheduleServiceGuideStep3.dateText.setText(ScheduleServiceGuideStep3.selectedDate);
		// NextStepClickListener will not move past a dated option until this flag is true.
		ScheduleServiceGuideStep3.datePicked = true;
	}
}
