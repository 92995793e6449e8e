/*
 * Drives the three schedule-service guide screens under Robolectric, pressing the action bar's
 * next button through next() and checking either the toast shown for missing input or the Intent
 * started with its extras. Step 1 needs a profile, then a vehicle, and carries couponCode forward.
 * Step 2 passes on the services left checked. Step 3 needs a date option and its date or time
 * before it opens the summary. formatTime is checked on its own.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.db.VehicleDatabase;
import com.mirizo.cmpautomotiveltd.pro.ui.ActionBarTabs;
import com.mirizo.cmpautomotiveltd.pro.ui.IdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScheduleServiceGuideTest {
	@Test
	public void step1NextAsksForProfileThenVehicleThenOpensStep2() {
		// Runs AsyncTask background work on the calling thread; results sent to the main thread
		// still wait for the looper, as the Corolla case below shows.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ScheduleServiceGuideStep1 step = Robolectric.buildActivity(ScheduleServiceGuideStep1.class,
				new Intent().putExtra("couponCode", "SPRING")).setup().get();
		// Two vehicles are seeded, and the vehicle dialog is expected to list them in insertion
		// order: item 0 Civic, item 1 Corolla.
		VehicleDatabase vehicleDb = new VehicleDatabase(step);
		vehicleDb.open();
		vehicleDb.addVehicle("Civic", "", "12000");
		vehicleDb.addVehicle("Corolla", "VIN2", "30000");
		// Closed before next is pressed, so the screen opens the database itself.
		vehicleDb.close();

		assertNull(next(step));
		assertEquals(step.getString(R.string.please_enter_your_profile_information_), ShadowToast.getTextOfLatestToast());
		// Only a first name is entered and saved, and the test expects that to satisfy the profile
		// check.
		IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
		((EditText) identity.findViewById(R.id.identityFirstName)).setText("Ann");
		identity.findViewById(R.id.identitySave).performClick();
		assertNull(next(step));
		assertEquals(step.getString(R.string.please_choose_a_vehicle_), ShadowToast.getTextOfLatestToast());

		step.findViewById(R.id.ScheduleServiceGuide1Vehicle).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent guide2 = next(step);
		assertEquals(ScheduleServiceGuideStep2.class.getName(), guide2.getComponent().getClassName());
		assertEquals("Civic", guide2.getStringExtra("vehicleName"));
		// couponCode comes from step 1's launching Intent.
		assertEquals("SPRING", guide2.getStringExtra("couponCode"));

		step.findViewById(R.id.ScheduleServiceGuide1Vehicle).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertNull(next(step));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Corolla", shadowOf(step).getNextStartedActivity().getStringExtra("vehicleName"));
	}

	@Test
	public void step1CancelOpensFirstTabAndLogsIt() {
		ScheduleServiceGuideStep1 step = Robolectric.buildActivity(ScheduleServiceGuideStep1.class).setup().get();
		step.findViewById(R.id.actionbar_cancel).performClick();
		Intent tabs = shadowOf(step).getNextStartedActivity();
		assertEquals(ActionBarTabs.class.getName(), tabs.getComponent().getClassName());
		// -1 as the default makes a missing extra fail instead of passing as 0.
		assertEquals(0, tabs.getIntExtra("tab", -1));
		// The last Analytics line has the format the EasyTracker stub's sendEvent writes: event,
		// category, action, label.
		assertEquals("event schedule_service_guide ui_button_press cancelled",
				ShadowLog.getLogsForTag("Analytics").get(ShadowLog.getLogsForTag("Analytics").size() - 1).msg);
	}

	@Test
	public void step2CarriesTheServicesLeftCheckedToStep3() {
		ScheduleServiceGuideStep2 step2 = Robolectric.buildActivity(ScheduleServiceGuideStep2.class,
				new Intent().putExtra("vehicleName", "Civic").putExtra("couponCode", "SPRING")).setup().get();
		ListView list = (ListView) step2.findViewById(R.id.ScheduleServiceGuide2ListView);
		// Item 0 goes on, item 2 goes on, and item 0 goes off again, so only item 2 ("Brake
		// Inspection") should remain checked.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 0, 0);

		Intent guide3 = next(step2);
		assertEquals(ScheduleServiceGuideStep3.class.getName(), guide3.getComponent().getClassName());
		assertEquals(Arrays.asList("Brake Inspection"), guide3.getStringArrayListExtra("chosenServiceItems"));
		assertEquals("SPRING", guide3.getStringExtra("couponCode"));
	}

	@Test
	public void step3AsksForADateThenEachOptionReachesTheSummary() {
		// These fields are static, so values left by an earlier test in the same run would
		// otherwise carry into this one.
		ScheduleServiceGuideStep3.dateTimeType = null;
		ScheduleServiceGuideStep3.datePicked = false;
		ScheduleServiceGuideStep3 step3 = Robolectric.buildActivity(ScheduleServiceGuideStep3.class, new Intent()
				.putStringArrayListExtra("chosenServiceItems", new ArrayList<String>(Arrays.asList("Oil")))).setup().get();
		ListView list = (ListView) step3.findViewById(R.id.ScheduleServiceGuide3ListView);
		// Option 1 opens a time-period dialog; its item 1 later shows up as "Afternoon". No date
		// is picked yet, so next must refuse.
		list.performItemClick(null, 1, 1);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertNull(next(step3));
		assertEquals(step3.getString(R.string.please_choose_a_date_option_and_date_), ShadowToast.getTextOfLatestToast());

		// Option 0 needs no date, and the summary gets the resource text as its date.
		list.performItemClick(null, 0, 0);
		Intent summary = next(step3);
		assertEquals("next_best", summary.getStringExtra("dateTimeType"));
		assertEquals(step3.getString(R.string.at_the_next_best_date_and_time), summary.getStringExtra("date"));

		list.performItemClick(null, 1, 1);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		ScheduleServiceGuideStep3.showDatePickerDialog(null);
		// Idling lets the fragment transaction commit, so findFragmentByTag can find the picker.
		shadowOf(Looper.getMainLooper()).idle();
		((DatePickerFragment) step3.getSupportFragmentManager().findFragmentByTag("datePicker")).onDateSet(null, 2026, 11, 24);
		summary = next(step3);
		assertEquals("specific_date", summary.getStringExtra("dateTimeType"));
		assertEquals("12/24/2026", summary.getStringExtra("date"));
		assertEquals("Afternoon", summary.getStringExtra("timePeriod"));
		assertEquals(Arrays.asList("Oil"), summary.getStringArrayListExtra("chosenServiceItems"));

		list.performItemClick(null, 2, 2);
		ScheduleServiceGuideStep3.showTimePickerDialog(null);
		shadowOf(Looper.getMainLooper()).idle();
		((TimePickerFragment) step3.getSupportFragmentManager().findFragmentByTag("timePicker")).onTimeSet(null, 9, 5);
		summary = next(step3);
		assertEquals("specific_date_time", summary.getStringExtra("dateTimeType"));
		assertEquals("9:05 AM", summary.getStringExtra("time"));
	}

	@Test
	public void formatTimeGivesTwelveHourTime() {
		// Hour 0 maps to 12 AM, 12 to 12 PM and 13 to 1 PM, and minutes always take two digits.
		assertEquals("12:00 AM", ScheduleServiceGuideStep3.formatTime(0, 0));
		assertEquals("12:30 PM", ScheduleServiceGuideStep3.formatTime(12, 30));
		assertEquals("1:05 PM", ScheduleServiceGuideStep3.formatTime(13, 5));
		assertEquals("11:59 AM", ScheduleServiceGuideStep3.formatTime(11, 59));
	}

	/**
	 * Each call removes the oldest started Intent not yet read and returns it, or null if nothing
	 * new has started.
	 */
	private static Intent next(Activity step) {
		step.findViewById(R.id.actionbar_next).performClick();
		return shadowOf(step).getNextStartedActivity();
	}
}
