/*
 * Checks the service-history list and detail screens against records written straight into the
 * database. It covers which rows a vehicle sees and how they are stamped, marking a record
 * complete, sharing it by email, deleting it, and turning its stored date text into a calendar
 * event. Each read reopens the data source because store closes it after inserting.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.database.ServiceHistoryDataSource;
import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryTest {
	ServiceHistoryDataSource dataSource = new ServiceHistoryDataSource(RuntimeEnvironment.getApplication());

	@Test
	public void listShowsTheVehicleItemsWithStampsAndOpensTheTappedOne() {
		// Two records belong to vehicle 7 and one to vehicle 8, so the list for 7 must show only
		// two rows, in insertion order, the first pending and the second completed.
		store(7, "false", "12/24/2026 - Morning");
		store(7, "true", "Next Best Date/Time");
		store(8, "false", "12/25/2026 - Morning");
		ServiceHistoryActivity list = Robolectric.buildActivity(ServiceHistoryActivity.class,
				new Intent().putExtra("customerVehicleId", 7L)).setup().get();

		ViewGroup rows = (ViewGroup) list.findViewById(R.id.ServiceHistoryLayout);
		assertEquals(2, rows.getChildCount());
		assertEquals(R.drawable.service_history_pending_stamp, stamp(rows, 0));
		assertEquals(R.drawable.service_history_completed_stamp, stamp(rows, 1));
		// The date is the first child of each row's second child, and its text must carry exactly
		// one StyleSpan.
		TextView date = (TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getChildAt(0);
		assertEquals("12/24/2026 - Morning", date.getText().toString());
		assertEquals(1, ((Spanned) date.getText()).getSpans(0, date.length(), android.text.style.StyleSpan.class).length);

		// Tapping row 1 must start the detail with that record as the parcelable serviceHistory
		// extra.
		rows.getChildAt(1).performClick();
		ServiceHistory opened = shadowOf(list).getNextStartedActivity().getParcelableExtra("serviceHistory");
		assertEquals("Next Best Date/Time", opened.getRequestedDateTime());
	}

	@Test
	public void detailMarksCompleteEmailsAndDeletes() {
		ServiceHistoryDetailActivity detail = detail("12/24/2026 - Morning");
		View stamp = detail.findViewById(R.id.myGarageServiceHistoryDetailCompleted);
		assertEquals(View.GONE, stamp.getVisibility());
		// Marking the record complete must show the stamp and store "true"; the data source is
		// reopened because store closed it.
		detail.findViewById(R.id.myGarageServiceHistoryDetailBtn).performClick();
		assertEquals(View.VISIBLE, stamp.getVisibility());
		dataSource.open();
		assertEquals("true", dataSource.getServiceHistories(7).get(0).getCompleted());

		shadowOf(detail).clickMenuItem(R.id.menu_edit);
		// The edit menu asks first; the send intent with the stored comments appears only after
		// the positive button and a looper idle.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent email = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Rattle"));

		shadowOf(detail).clickMenuItem(R.id.menu_delete);
		// Delete returns to the list and leaves vehicle 7 with no records, since this test stored
		// only one.
		assertEquals(ServiceHistoryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		dataSource.open();
		assertEquals(0, dataSource.getServiceHistories(7).size());
	}

	@Test
	public void addToCalendarReadsTheStoredDateAndTime() {
		ServiceHistoryDetailActivity detail = detail("12/24/2026 - 9:30 AM");
		ServiceHistoryDetailActivity.addToCalendar(detail);
		Calendar begin = Calendar.getInstance();
		begin.set(2026, Calendar.DECEMBER, 24, 9, 30, 0);
		// Both sides are cut to whole minutes, because begin keeps the current milliseconds while
		// the stored text gives only hours and minutes.
		assertEquals(begin.getTimeInMillis() / 60000, shadowOf(detail).getNextStartedActivity().getLongExtra("beginTime", 0) / 60000);

		detail = detail("Next Best Date/Time");
		ServiceHistoryDetailActivity.addToCalendar(detail);
		// Text that holds no date must bring up a dialog titled date_undefined.
		assertEquals(detail.getString(R.string.date_undefined), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	private static int stamp(ViewGroup rows, int row) {
		ImageView stamp = (ImageView) ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(0)).getChildAt(0);
		// Returns the resource id the stamp drawable was loaded from, so rows are compared by
		// stamp resource rather than by image.
		return shadowOf(stamp.getDrawable()).getCreatedFromResId();
	}

	private ServiceHistory store(long customerVehicleId, String completed, String requestedDateTime) {
		ServiceHistory serviceHistory = new ServiceHistory();
		serviceHistory.setCustomerVehicleId(customerVehicleId);
		serviceHistory.setCompleted(completed);
		serviceHistory.setRequestedDateTime(requestedDateTime);
		serviceHistory.setComments("Rattle");
		dataSource.open();
		// The record is returned so detail can pass it as an extra.
		dataSource.insertServiceHistory(serviceHistory);
		dataSource.close();
		return serviceHistory;
	}

	private ServiceHistoryDetailActivity detail(String requestedDateTime) {
		// Every detail record belongs to vehicle 7 and starts out not completed.
		return Robolectric.buildActivity(ServiceHistoryDetailActivity.class,
				new Intent().putExtra("serviceHistory", store(7, "false", requestedDateTime))).setup().get();
	}
}
