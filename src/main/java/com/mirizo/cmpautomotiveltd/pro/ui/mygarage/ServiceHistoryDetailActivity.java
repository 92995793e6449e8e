/*
 * Shows one service record received as a parcelable intent extra. onCreate fills the text views
 * from the record, hides the completed stamp for pending records and attaches
 * MarkCompleteClickListener to the button. The menu deletes the record or opens a dialog whose
 * email and calendar buttons hand this activity to separate listeners. addToCalendar parses the
 * record's requested date text into begin and end times for a calendar event intent.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.database.ServiceHistoryDataSource;
import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.BusinessInfo;
import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceHistory;
import com.mirizo.cmpautomotiveltd.pro.logic.util.AlertDialogs;
import com.mirizo.cmpautomotiveltd.pro.logic.util.ScreenSetup;
import com.mirizo.cmpautomotiveltd.pro.ui.ActionBarTabs;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Shows the details of a given service history item.
 *
 */
public class ServiceHistoryDetailActivity extends SherlockActivity
{
	Context context = this;

	/**
	 * Set in onCreate from the "serviceHistory" extra. Every other method here reads it, so a
	 * missing extra fails at the first getter call in onCreate.
	 */
	ServiceHistory serviceHistory;
	Button markCompleteButton;

	TextView serviceTypeView;
	TextView dateView;
	TextView commentsView;

	ServiceHistoryDataSource dbHelper;

	/**
	 * Opens the calendar with a new event for the activity's service history item.
	 * Shows an error dialog when the date cannot be read.
	 */
	static void addToCalendar(ServiceHistoryDetailActivity activity)
	{
		// Reads the activity's serviceHistory and context fields, so it needs an activity whose
		// onCreate has already run.
		Calendar beginTime = Calendar.getInstance();
		try
		{
			// expected format: MM/dd/yyyy - h:mm AM|PM, as the summary stores it
			String dateTime = activity.serviceHistory.getRequestedDateTime().replace(" - ", " ");
			// Collected in the order month, day, year, 24-hour hour, minute; the set calls below
			// index into this order.
			ArrayList<Integer> dateParts = new ArrayList<>();
			String[] dateSplit = dateTime.split("/");
			dateParts.add(Integer.valueOf(dateSplit[0]));
			dateParts.add(Integer.valueOf(dateSplit[1]));
			String[] yearTimeSplit = dateSplit[2].split("\\s");
			dateParts.add(Integer.valueOf(yearTimeSplit[0]));
			String[] timeSplit = yearTimeSplit[1].split(":");
			// Converts twelve-hour to 24-hour time: 12 % 12 gives 0, so 12:15 AM becomes hour 0,
			// 12:15 PM becomes 12 and 2:30 PM becomes 14.
			int hour = Integer.valueOf(timeSplit[0]) % 12;
			// The marker must be exactly "PM"; any other third token counts as morning, while a
			// missing token throws and reaches the catch below.
			dateParts.add(yearTimeSplit[2].equals("PM") ? hour + 12 : hour);
			dateParts.add(Integer.valueOf(timeSplit[1]));

			// Calendar months are zero-based; the event lasts four hours
			beginTime.set(dateParts.get(2), dateParts.get(0) - 1, dateParts.get(1),
					dateParts.get(3), dateParts.get(4));
			// Calendar is lenient by default, so an end hour past 23, such as a 10 PM start plus
			// four, rolls over to 2 AM the next day. Seconds and milliseconds keep the current
			// clock's values.
			Calendar endTime = Calendar.getInstance();
			endTime.set(dateParts.get(2), dateParts.get(0) - 1, dateParts.get(1),
					dateParts.get(3) + 4, dateParts.get(4));

			BusinessInfo businessInfo = SettingsStore.getSettings(activity.context);
			// Above API level 14 the event is inserted through the CalendarContract events URI.
			// Older devices get an ACTION_EDIT intent with the event item type and the same
			// extras.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				activity.startActivity(new Intent(Intent.ACTION_INSERT)
						.setData(CalendarContract.Events.CONTENT_URI)
						.putExtra("beginTime", beginTime.getTimeInMillis())
						.putExtra("endTime", endTime.getTimeInMillis())
						.putExtra("title", "Scheduled Service")
						.putExtra("description", activity.serviceHistory.getServiceType())
						.putExtra("eventLocation", businessInfo.address));
			}
			else
			{
				Intent event = new Intent(Intent.ACTION_EDIT);
				event.setType("vnd.android.cursor.item/event");
				event.putExtra("title", "Scheduled Service");
				event.putExtra("description", activity.serviceHistory.getServiceType());
				event.putExtra("beginTime", beginTime.getTimeInMillis());
				event.putExtra("endTime", endTime.getTimeInMillis());
				event.putExtra("eventLocation", businessInfo.address);
				activity.startActivity(event);
			}
		}
		catch (Exception e)
		{
			// Any failure here shows this alert instead of crashing, including bad numbers, too
			// few date parts, or no app to handle the intent.
			AlertDialogs.showAlert(activity.context, activity.getString(R.string.date_undefined),
					activity.getString(R.string.date_is_not_in_an_acceptable_format_));
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.pro_my_garage_service_history_item);
		getWindow().setBackgroundDrawable(null);

		dbHelper = new ServiceHistoryDataSource(this);

		// get the passed service history;
		serviceHistory = getIntent().getParcelableExtra("serviceHistory");

		// set background with blur
		ImageView mainLayout = (ImageView) findViewById(R.id.myGarageServiceHistoryDetailBackground);
		ScreenSetup.apply(this, false, null);
		mainLayout.setImageBitmap(BitmapFactory.decodeFile(context.getFileStreamPath(
				getString(R.string.blurred_background_image)).toString()));

		serviceTypeView = (TextView) findViewById(R.id.myGarageServiceHistoryDetailServiceType);
		dateView = (TextView) findViewById(R.id.myGarageServiceHistoryDetailDate);
		commentsView = (TextView) findViewById(R.id.myGarageServiceHistoryDetailComments);

		markCompleteButton = (Button) findViewById(R.id.myGarageServiceHistoryDetailBtn);
		markCompleteButton.setOnClickListener(new MarkCompleteClickListener(this));

		serviceTypeView.setText(serviceHistory.getServiceType());
		dateView.setText(serviceHistory.getRequestedDateTime());
		commentsView.setText(serviceHistory.getComments());

		ImageView imageStamp = (ImageView) findViewById(R.id.myGarageServiceHistoryDetailCompleted);
		// Pending records hide the completed stamp and relabel the button; for any other value the
		// stamp and button text stay as the layout inflated them.
		if (serviceHistory.getCompleted().equalsIgnoreCase("false"))
		{
			imageStamp.setVisibility(View.GONE);
			markCompleteButton.setText(R.string.mark_complete);
		}

		super.onCreate(savedInstanceState);
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.delete_edit_menu, menu);
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
			switch (item.getItemId())
			{
				case android.R.id.home:
				{
					 Intent main = new Intent(this, ActionBarTabs.class);
					 main.putExtra("tab", 3);
					 startActivityForResult(main, 0);
					 break;
				}
				case R.id.menu_edit:
				{
					// Builds a cancelable dialog with two choices; each listener receives this
					// activity rather than the record.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCancelable(true)
						.setPositiveButton(R.string.email,
										   new EmailDialogListener(this))
						.setNegativeButton(R.string.add_to_calendar,
										   new AddToCalendarListener(this));
					AlertDialog alert = builder.create();
					alert.show();

					break;
				}
				case R.id.menu_delete:
				{
					// Deletes the record, then opens the list for its vehicle. That screen gets no
					// vehicle name or mail flag, so it inserts nothing and only reloads.
					dbHelper.open();

					dbHelper.deleteServiceHistory(serviceHistory);

					dbHelper.close();

					Intent history = new Intent(this, ServiceHistoryActivity.class);
					history.putExtra("customerVehicleId", serviceHistory.getCustomerVehicleId());
					startActivityForResult(history, 0);

					break;
				}
				default:
					break;
			}

		return super.onOptionsItemSelected(item);
	}

	/** {@inheritDoc}. */
	@Override
	protected void onStart()
	{
			EasyTracker.getInstance(this).activityStart(this);
			super.onStart();
	}

	/** {@inheritDoc}. */
	@Override
	protected void onStop()
	{
			EasyTracker.getInstance(this).a();
			super.onStop();
	}
}
