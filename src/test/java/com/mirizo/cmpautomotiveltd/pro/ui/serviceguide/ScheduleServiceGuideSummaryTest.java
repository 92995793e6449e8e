/*
 * Drives the summary screen from end to end: choosing an advisor and sending the request to a
 * local dealer server, sending with no server, asking for a drop-off with and without one, and the
 * analytics label for each schedule type. setUp runs AsyncTasks inline and seeds the static notes
 * and two vehicles before the activity is created. Every test therefore starts from a summary for
 * the second vehicle with two service items and a specific date and time.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.db.VehicleDatabase;
import com.mirizo.cmpautomotiveltd.pro.ui.mygarage.ServiceHistoryActivity;
import com.sun.net.httpserver.HttpServer;

import dealer.DealerServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScheduleServiceGuideSummaryTest {
	ActivityController<ScheduleServiceGuideSummary> controller;
	ScheduleServiceGuideSummary summary;
	ListView options;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// notes is static and read by the summary, so it is set before setup instead of being
		// typed in.
		ScheduleServiceGuideSummary.notes = "Rattle";
		controller = Robolectric.buildActivity(ScheduleServiceGuideSummary.class, new Intent()
				.putExtra("vehicleName", "Corolla").putExtra("dateTimeType", "specific_date_time")
				.putExtra("date", "12/24/2026").putExtra("time", "9:30 AM")
				.putStringArrayListExtra("chosenServiceItems", new ArrayList<String>(Arrays.asList("Oil", "Tires"))));
		// The vehicles are added after buildActivity but before setup, which is when onCreate
		// runs, so the summary can find them.
		VehicleDatabase vehicleDb = new VehicleDatabase(RuntimeEnvironment.getApplication());
		vehicleDb.open();
		vehicleDb.addVehicle("Civic", "VIN1", "12000");
		vehicleDb.addVehicle("Corolla", "VIN2", "30000");
		vehicleDb.close();
		summary = controller.setup().get();
		options = (ListView) summary.findViewById(R.id.ScheduleServiceGuide4ListView);
	}

	@Test
	public void sendWithTheChosenAdvisorOpensTheServiceHistory() throws Exception {
		// Row 1 opens the advisor list. That intent builds the advisor activity, and tapping its
		// second advisor, then pausing and resuming, must put that advisor's name into summary row
		// 1.
		options.performItemClick(null, 1, 1);
		ScheduleServiceGuideServiceAdvisor advisor = Robolectric.buildActivity(ScheduleServiceGuideServiceAdvisor.class,
				shadowOf(summary).getNextStartedActivity()).setup().get();
		((ListView) ((ViewGroup) advisor.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
		controller.pause().resume();
		assertEquals("Alex Carter", ScheduleServiceGuideSummary.summaryItems.get(1));

		// What the send prints to System.out is captured and must include advisorId=1; stdout is
		// restored and the server stopped even if the click throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		HttpServer server = DealerServer.start(8089);
		try {
			summary.findViewById(R.id.actionbar_next).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		finally {
			System.setOut(out);
			server.stop(0);
		}
		assertTrue(printed.toString().contains("advisorId=1"));
		assertEquals(summary.getString(R.string.attention), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		Intent history = shadowOf(summary).getNextStartedActivity();
		assertEquals(ServiceHistoryActivity.class.getName(), history.getComponent().getClassName());
		// The history extras must join the chosen items with a comma and a space and join date and
		// time with " - ", and must carry the vehicle id and the seeded notes.
		assertEquals("Oil, Tires", history.getStringExtra("service_type"));
		assertEquals("12/24/2026 - 9:30 AM", history.getStringExtra("requested_datetime"));
		assertEquals(summary.vehicle.getCustomerVehicleId(), history.getLongExtra("customerVehicleId", -1));
		assertEquals("Rattle", history.getStringExtra("comments"));
	}

	@Test
	public void sendWithNoDealerListeningSaysSoAndHidesTheOverlay() {
		// With nothing listening, the sending overlay shows at once; after the looper runs, it is
		// hidden again and a could-not-send toast appears.
		ScheduleServiceGuideSummary.sendServiceRequest(summary);
		assertEquals(View.VISIBLE, summary.findViewById(R.id.ScheduleServiceGuide4SendingImage).getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(summary.getString(R.string.could_not_send_check_connection_and_try_again_later), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, summary.findViewById(R.id.ScheduleServiceGuide4SendingImage).getVisibility());
	}

	@Test
	public void dropOffReadsYesWithTheDealerAndShowsTheErrorWithout() throws Exception {
		HttpServer server = DealerServer.start(8089);
		// The first drop-off, with the server up, must mark row 0 Yes and store the reply 1; the
		// second, with the server stopped, must show the try-again-later dialog.
		options.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		server.stop(0);
		assertEquals("Yes", ScheduleServiceGuideSummary.summaryItems.get(0));
		assertEquals("1", summary.vehicleDropOffId);

		options.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(summary.getString(R.string.try_again_later_), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void trackScheduleResultLabelsEachType() {
		String[] types = { "next_best", "specific_date", "specific_date_time", "right_now" };
		String[] labels = { "NextBest", "SpecificDate", "SpecificDateTime", "RightNow" };
		for (int i = 0; i < types.length; i++) {
			// Each type must log its own label, for example specific_date_time logs
			// appointmentCreated/SpecificDateTime; an editMode extra turns Created into Edited.
			ScheduleServiceGuideSummary.trackScheduleResult(summary, types[i]);
			assertEquals("event schedule_service_guide action_result appointmentCreated/" + labels[i], lastLog());
		}
		summary.setIntent(new Intent().putExtra("editMode", true));
		ScheduleServiceGuideSummary.trackScheduleResult(summary, "next_best");
		assertEquals("event schedule_service_guide action_result appointmentEdited/NextBest", lastLog());
	}

	private static String lastLog() {
		// Returns the message of the newest log entry under the Analytics tag.
		return ShadowLog.getLogsForTag("Analytics").get(ShadowLog.getLogsForTag("Analytics").size() - 1).msg;
	}
}
