/*
 * Third guide step: the user picks when the service should happen from three single-choice
 * options, with date and time rows and picker dialogs. Most state is held in static fields, so the
 * static dialog helpers can reach it without an instance. onCreate must run first, because it sets
 * context and the view references those helpers depend on. formatTime turns picker values into the
 * displayed time text.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.mirizo.cmpautomotiveltd.R;

import java.util.ArrayList;

public class ScheduleServiceGuideStep3 extends SherlockFragmentActivity {
	static LinearLayout dateLayout;
	static TextView dateText;
	static LinearLayout timeLayout;
	static TextView timeText;
	static Context context;
	static int hour;
	static int minute;
	static int month;
	static int day;
	static int year;
	static boolean datePicked;
	/**
	 * Selections start empty and, being static, are shared by every instance of this screen.
	 */
	static String selectedDate = "";
	static String selectedTime = "";
	static String selectedPeriod = "";
	/**
	 * Refilled with the localized morning, afternoon and late afternoon labels on each onCreate.
	 */
	public static ArrayList timePeriods = new ArrayList();
	static String dateTimeType;
	String nextBestLabel;
	String specificDateLabel;
	String specificDateTimeLabel;
	final ArrayList dateOptions = new ArrayList();
	static boolean timePickerShown;
	
	// Formats a 24-hour time as "h:mm AM/PM".
	static String formatTime(int hourOfDay, int minuteOfHour) {
		String period;
		
		// Hours 13 to 23 lose 12 and read PM, 12 stays PM, 0 becomes 12 AM, and 1 to 11 stay AM:
		// (13, 5) gives "1:05 PM" and (0, 30) gives "12:30 AM".
		if (hourOfDay > 12) {
			hourOfDay -= 12;
			period = "PM";
		}
		else if (hourOfDay == 12) {
			period = "PM";
		}
		else {
			if (hourOfDay == 0) {
				hourOfDay = 12;
			}
			period = "AM";
		}
		
		// Minutes below 10 get a leading zero, so 7 prints as "07"; hours are never padded.
		String minuteString = minuteOfHour < 10 ? "0" + String.valueOf(minuteOfHour) : String.valueOf(minuteOfHour);
		
		return String.valueOf(hourOfDay) + ":" + minuteString + " " + period;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_service_guide3);
		
		nextBestLabel = getString(R.string.at_the_next_best_date_and_time);
		specificDateLabel = getString(R.string.on_a_specific_date);
		specificDateTimeLabel = getString(R.string.on_a_specific_date_and_time);
		
		LayoutInflater inflater = (LayoutInflater)getSupportActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View actionBarView = inflater.inflate(R.layout.actionbar_custom_view_next_cancel, null);
		
		actionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new BackClickListener(this));
		actionBarView.findViewById(R.id.actionbar_next).setOnClickListener(new NextStepClickListener(this));
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_bar_bg_temp));

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_SHOW_TITLE
				| ActionBar.DISPLAY_SHOW_HOME);
		
		actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
			    ActionBar.LayoutParams.MATCH_PARENT));
		
		ListView listview = (ListView)findViewById(R.id.ScheduleServiceGuide3ListView);

		
		// The adapter wraps this same list object, so the labels added to dateOptions later in
		// onCreate still show, in the order next best, specific date, specific date and time.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice, android.R.id.text1, dateOptions);

		
		listview.setItemsCanFocus(false);
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listview.setAdapter(adapter);
		
		listview.setOnItemClickListener(new DateOptionItemClickListener(this));
		
		dateLayout = (LinearLayout)findViewById(R.id.ScheduleServiceGuide3DateLayout);
		dateText = (TextView)findViewById(R.id.ScheduleServiceGuide3Date);
		timeLayout = (LinearLayout)findViewById(R.id.ScheduleServiceGuide3TimeLayout);
		timeText = (TextView)findViewById(R.id.ScheduleServiceGuide3Time);
		
		// Set after the views are found; both picker helpers cast it to FragmentActivity to reach
		// its fragment manager.
		context = this;
		
		dateOptions.add(nextBestLabel);
		dateOptions.add(specificDateLabel);
		dateOptions.add(specificDateTimeLabel);
		
		// timePeriods is static, so it is cleared before refilling; without this, each new
		// onCreate would append another three labels.
		timePeriods.clear();
		
		timePeriods.add(getString(R.string.morning));
		timePeriods.add(getString(R.string.afternoon));
		timePeriods.add(getString(R.string.late_afternoon));
	}

	public static void showTimePickerDialog(View v) {
		DialogFragment newFragment = new TimePickerFragment();
		
		// A new fragment is built on every call but shown only while timePickerShown is false;
		// once set, the flag stays true, so later calls show nothing until something clears it.
		if (timePickerShown == false) {
			newFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "timePicker");
		}
		
		timePickerShown = true;
	}
	
	/**
	 * Unlike the time picker, the date picker has no guard and opens on every call.
	 */
	public static void showDatePickerDialog(View v) {
	    DialogFragment newFragment = new DatePickerFragment();
	    newFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "datePicker");
	}
	
	@Override
	protected void onStart() {
		com.google.analytics.tracking.android.p.a((Context) this).a(this);
		
		super.onStart();
	}
	
	@Override
	protected void onStop()	{
		com.google.analytics.tracking.android.p.a((Context) this).a();
		super.onStop();
	}
}
