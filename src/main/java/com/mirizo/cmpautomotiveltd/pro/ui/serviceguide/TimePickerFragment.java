/*
 * Shows a time picker that opens on the current time in 12-hour mode, and writes the chosen time
 * into step 3's static fields and time label.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar now = Calendar.getInstance();
		return new TimePickerDialog(getActivity(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		ScheduleServiceGuideStep3.hour = hourOfDay;
		ScheduleServiceGuideStep3.minute = minute;
		ScheduleServiceGuideStep3.selectedTime = ScheduleServiceGuideStep3.formatTime(hourOfDay, minute);
		ScheduleServiceGuideStep3.timeText.setText(ScheduleServiceGuideStep3.selectedTime);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		ScheduleServiceGuideStep3.timePickerShown = false;
		super.onDismiss(dialog);
	}
}
