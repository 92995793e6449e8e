/*
 * Lists the service records stored for one vehicle as rows built in code. onCreate reads the
 * vehicle id from the launching intent and, when fromMailActivity is set, first inserts a pending
 * record built from the intent extras. It then loads that vehicle's records from
 * ServiceHistoryDataSource and passes them to populateList, which appends one row per record to
 * listLayout. Home and Back both start ActionBarTabs.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.mygarage;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.database.ServiceHistoryDataSource;
import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceHistory;
import com.mirizo.cmpautomotiveltd.pro.logic.util.ScreenSetup;
import com.mirizo.cmpautomotiveltd.pro.ui.ActionBarTabs;

import java.util.ArrayList;

/**
 * Shows the service history for the chosen vehicle.
 *
 */
public class ServiceHistoryActivity extends SherlockActivity
{
	Context context = this;

	/**
	 * Created when the field is initialised, with this activity; each use below is bracketed by
	 * open() and close().
	 */
	ServiceHistoryDataSource dbHelper = new ServiceHistoryDataSource(this);

	LinearLayout listLayout;

	// passed vehicle details
	String vehicleName;
	/**
	 * Defaults to 0 when the intent carries no id, and is then passed as 0 to getServiceHistories.
	 */
	long customerVehicleId;
	boolean fromMailActivity;

	ArrayList serviceHistories;

	/** A static reference to a service history item. */
	public static ServiceHistory currentServiceHistory;

	/** {@inheritDoc} */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.pro_my_garage_service_history);
		getWindow().setBackgroundDrawable(null);

		ScreenSetup.apply(this, true, null);

		listLayout = (LinearLayout) findViewById(R.id.ServiceHistoryLayout);

		// get passed vehicle id and name
		customerVehicleId = getIntent().getLongExtra("customerVehicleId", 0);
		vehicleName = getIntent().getStringExtra("vehicleName");
		fromMailActivity = getIntent().getBooleanExtra("fromMailActivity", false);

		// see if coming from email to add a pending appointment time
		if (fromMailActivity)
		{
			// Inserts the record before the list is loaded below, so the new pending item appears
			// among this screen's rows.
			dbHelper.open();

			ServiceHistory serviceHistory = new ServiceHistory();
			serviceHistory.setCustomerVehicleId(getIntent().getLongExtra("customerVehicleId", 0));
			serviceHistory.setComments(getIntent().getStringExtra("comments"));
			// Stored as the text "false"; populateList and the detail screen compare this string
			// case-insensitively to choose the pending look.
			serviceHistory.setCompleted("false");
			serviceHistory.setServiceType(getIntent().getStringExtra("service_type"));
			serviceHistory.setRequestedDateTime(getIntent().getStringExtra("requested_datetime"));

			dbHelper.insertServiceHistory(serviceHistory);

			dbHelper.close();
		}

		// just in case the arrays are already partially populated some how, clear them
		if (serviceHistories != null)
		{
			serviceHistories.clear();
		}

		dbHelper.open();

		serviceHistories = dbHelper.getServiceHistories(customerVehicleId);

		dbHelper.close();

		// listLayout must already be found at this point, since each row is appended to it.
		populateList(serviceHistories);

		// get blurred background and set it
		ImageView backgroundLayout = (ImageView) findViewById(R.id.ServiceHistoryBGLayout);
		// decodeFile returns null when the named file in the app's private files directory is
		// missing or unreadable, which leaves the image empty.
		backgroundLayout.setImageBitmap(BitmapFactory.decodeFile(context.getFileStreamPath(
				getString(R.string.blurred_background_image)).toString()));

		// set ActionBar title
		getSupportActionBar().setTitle(R.string.completed_service_items);

		super.onCreate(savedInstanceState);
	}

	/**
	 * Constructs the views that will display the service history items.
	 * @param sHs -- the list of service history items
	 */
	private void populateList(ArrayList sHs)
	{
		// Pixels per density-independent pixel. Each size below is dp * scale + 0.5 truncated to
		// int, so 100 dp at density 1.5 gives 150.5, stored as 150.
		final float scale = this.getResources().getDisplayMetrics().density;

		LinearLayout outerLayout;
		LinearLayout innerLayout;
		LinearLayout.LayoutParams params;

		ImageView stamp;

		LinearLayout iconLayout;
		LinearLayout.LayoutParams iconParams;
		LinearLayout.LayoutParams requestedDateParams;

		TextView requestedDate;

		LinearLayout.LayoutParams serviceTypeParams;

		TextView serviceType;

		LinearLayout textLayout;
		LinearLayout.LayoutParams textParams;

		// The bound reads the field while elements are read from sHs; the only caller passes that
		// same field.
		for (int numOfHistories = 0; serviceHistories.size() > numOfHistories; numOfHistories++)
		{
			outerLayout = new LinearLayout(this);

			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
															LinearLayout.LayoutParams.WRAP_CONTENT,
															16.0f);

			outerLayout.setMinimumHeight((int) (100.0f * scale + 0.5f));

			// Only the first row gets a top margin, which spaces the list from the top edge.
			if (numOfHistories == 0)
			{
				params.topMargin = (int) (15.0f * scale + 0.5f);
			}

			outerLayout.setGravity(Gravity.CENTER_VERTICAL);
			outerLayout.setBackgroundResource(R.drawable.drop_off_info);

			iconLayout = new LinearLayout(this);

			iconParams = new LinearLayout.LayoutParams((int) (100.0f * scale + 0.5f),
																LinearLayout.LayoutParams.MATCH_PARENT);
			iconParams.gravity = Gravity.CENTER;

			stamp = new ImageView(this);
			stamp.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Exactly "false", in any case, gives the pending stamp; any other text, such as
			// "true", gives the completed stamp.
			if (((ServiceHistory) sHs.get(numOfHistories)).getCompleted().equalsIgnoreCase("false"))
			{
				stamp.setImageDrawable(getResources().getDrawable(R.drawable.service_history_pending_stamp));
			}
			else
			{
				stamp.setImageDrawable(getResources().getDrawable(R.drawable.service_history_completed_stamp));
			}
			iconLayout.addView(stamp);

			outerLayout.addView(iconLayout, iconParams);

			textLayout = new LinearLayout(this);

			textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
																LinearLayout.LayoutParams.WRAP_CONTENT);
			textLayout.setOrientation(LinearLayout.VERTICAL);

			requestedDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
																		LinearLayout.LayoutParams.WRAP_CONTENT);
			int margin = (int) (15.0f * scale + 0.5f);
			requestedDateParams.setMargins(margin, 0, 0, 0);

			requestedDate = new TextView(this);

			String dateTime = ((ServiceHistory) sHs.get(numOfHistories)).getRequestedDateTime();
			// The literal "Next Best Date/Time" is shown unchanged; other values are split on runs
			// of whitespace.
			if (!dateTime.equalsIgnoreCase("Next Best Date/Time"))
			{
				String[] separated = dateTime.split("\\s+");
				// With three tokens A B C the result is "A <small><i>B C</small></i>", so only the
				// first token is shown at full size.
				if (separated.length == 3)
				{
					dateTime = separated[0] + " <small><i>" + separated[1] + " " + separated[2] + "</small></i>";
				}
				else if ((separated.length == 4) && (separated[3].equalsIgnoreCase("afternoon")))
				{
					// Four tokens are reformatted only when the last is "afternoon"; any other
					// token count or ending reaches Html.fromHtml as the raw text.
					dateTime = separated[0] + " <small><i>" + separated[1] + " " + separated[2] + " " + separated[3] + "</small></i>";
				}
			}

			// Html.fromHtml turns the small and italic tags into styled spans; a null date would
			// already have thrown at equalsIgnoreCase.
			requestedDate.setText(Html.fromHtml(dateTime));
			requestedDate.setTextAppearance(this, android.R.style.TextAppearance_Medium);
			requestedDate.setTextColor(getResources().getColor(android.R.color.black));

			textLayout.addView(requestedDate, requestedDateParams);

			serviceTypeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
																LinearLayout.LayoutParams.WRAP_CONTENT);
			serviceTypeParams.setMargins(margin, 0, 0, 0);

			serviceType = new TextView(this);
			serviceType.setText(((ServiceHistory) sHs.get(numOfHistories)).getServiceType());
			serviceType.setTextAppearance(this, android.R.style.TextAppearance_Small);
			serviceType.setTextColor(getResources().getColor(android.R.color.darker_gray));

			textLayout.addView(serviceType, serviceTypeParams);

			outerLayout.addView(textLayout, textParams);
			// The listener receives this activity and the row view it is attached to.
			outerLayout.setOnClickListener(new ServiceHistoryClickListener(this, outerLayout));

			// The row's view id equals its index in the list, so the first row gets 0.
			outerLayout.setId(numOfHistories);

			// finally, add it to the list layout
			listLayout.addView(outerLayout, params);
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
			switch (item.getItemId())
			{
				case android.R.id.home:
				{
					 // Starts ActionBarTabs with the extra "tab" set to 3, then falls through to
					 // the superclass handling.
					 Intent main = new Intent(this, ActionBarTabs.class);
					 main.putExtra("tab", 3);
					 startActivityForResult(main, 0);
					 break;
				}
				default:
					break;
			}

			return super.onOptionsItemSelected(item);
	}

	/** {@inheritDoc}. */
	@Override
	protected void onResume()
	{
			super.onResume();
	}

	/** {@inheritDoc} */
	@Override
	public void onBackPressed()
	{
			// Starts ActionBarTabs with no tab extra, and super.onBackPressed then finishes this
			// activity.
			Intent back = new Intent(this, ActionBarTabs.class);
			startActivity(back);
			super.onBackPressed();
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
