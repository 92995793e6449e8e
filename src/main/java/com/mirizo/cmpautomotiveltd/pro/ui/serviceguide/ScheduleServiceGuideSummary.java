/*
 * Final guide screen: shows the name, vehicle, odometer, chosen service items and date, plus an
 * options list for drop-off, service advisor and notes, and sends the service request. onCreate
 * reads the choices passed in the intent and loads the vehicle. onResume refreshes the shown text
 * and rebuilds the static summaryItems each time the screen returns, since the notes or advisor
 * may have changed. The static notes string and SummaryHolder.summary carry state to other
 * classes, and on success sendServiceRequest opens the service history with the request details.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.db.VehicleDatabase;
import com.mirizo.cmpautomotiveltd.pro.data.requests.ServiceRequest;
import com.mirizo.cmpautomotiveltd.pro.data.requests.ServiceRequestTask;
import com.mirizo.cmpautomotiveltd.pro.data.xml.PreferenceStore;
import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;
import com.mirizo.cmpautomotiveltd.pro.logic.adapters.OptionsAdapter;
import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;
import com.mirizo.cmpautomotiveltd.pro.logic.util.AlertDialogs;
import com.mirizo.cmpautomotiveltd.pro.logic.util.AnalyticsTracker;
import com.mirizo.cmpautomotiveltd.pro.logic.util.FeatureFlags;
import com.mirizo.cmpautomotiveltd.pro.logic.util.ServiceRequestCallback;
import com.mirizo.cmpautomotiveltd.pro.logic.util.SummaryHolder;
import com.mirizo.cmpautomotiveltd.pro.ui.ActionBarTabs;
import com.mirizo.cmpautomotiveltd.pro.ui.mygarage.ServiceHistoryActivity;

import java.util.ArrayList;

public class ScheduleServiceGuideSummary extends SherlockActivity implements ServiceRequestCallback {
	/**
	 * Static, so it outlives this activity and keeps its value for the next request; onResume
	 * treats it as empty unless it has more than one character.
	 */
	public static String notes = "";
	
	Context context = this;
	
	boolean vsmScheduler;

	String dateTimeType;
	String time;
	String date;
	String timePeriod;
	/**
	 * Kept as text and turned into a boolean only when the request is built, by a case-insensitive
	 * match on "true".
	 */
	String isPreferred = "false";
	String vehicleDropOffId = "";
	
	boolean showServiceAdvisor;
	
	String vehicleName;
	String dropOffType;
	
	Vehicle vehicle;	
	
	ArrayList serviceItems;
	TextView serviceItemsText;
	CompoundButton toggle;
	
	ArrayList options;
	
	/**
	 * Rebuilt in onResume in the same order as options: drop-off entry, advisor name, then the
	 * notes or the no-notes label.
	 */
	public static ArrayList summaryItems = new ArrayList();
	
	TextView nameText;
	TextView locationText;
	TextView vehicleText;
	TextView odometerText;
	TextView dateTimeText;
	LinearLayout locationLayout;
	RelativeLayout sendingLayout;
	
	ScrollView scrollView;
	
	View nextButton;
	View actionBarView;
	
	int pageIndex = 1;
	
	OptionsAdapter optionsAdapter;
	
	// Sends the service request and, once its result arrives, opens the service history when it succeeds.
	static void sendServiceRequest(ScheduleServiceGuideSummary summary) {
		String advisorId = SettingsStore.getAdvisor(summary.context).getId();
		String couponCode = summary.getIntent().getStringExtra("couponCode");
		// An advisor id of "0" is sent as an empty string; any other id is passed through
		// unchanged.
		String requestAdvisorId = advisorId.equalsIgnoreCase("0") ? "" : advisorId;
		
		// The sending overlay is shown and raised above the other views; it is hidden again only
		// on failure, because success moves on to the history screen.
		summary.sendingLayout.setVisibility(View.VISIBLE);
		summary.sendingLayout.bringToFront();
		
		boolean preferred = summary.isPreferred.equalsIgnoreCase("true");
		
		// The service items go as one comma-separated string from joinServiceItems, and notes is
		// the shared static value.
		ServiceRequest request = new ServiceRequest(summary.context, summary.vehicle, notes, summary.joinServiceItems(),
				summary.dateTimeType, summary.date, summary.time, summary.timePeriod, preferred, requestAdvisorId, couponCode);
		
		// The request is sent in the background; its result is handled once it arrives.
		new ServiceRequestTask(request) {
			@Override
			protected void onPostExecute(Boolean sent) {
				if (sent) {
					AlertDialogs.showAlert(summary.context, summary.getString(R.string.attention),
							summary.getString(R.string.the_date_chosen_for_this_request_is_only_projected_)
							+ summary.getString(R.string.please_wait_for_the_dealer_to_confirm_with_you_before_arriving_at_the_location_));
			
					String requestedDateTime;
			
					// "next_best", in any case, reports a fixed label. Any other type, including
					// null, reports the date, then " - ", then the time when it is non-null and
					// non-empty, or else the time period.
					if (summary.dateTimeType != null && summary.dateTimeType.equalsIgnoreCase("next_best")) {
						requestedDateTime = "Next Best Date/Time";
					}
					else {
						String timeLabel = summary.time != null && !summary.time.equalsIgnoreCase("") ? summary.time : summary.timePeriod;
						requestedDateTime = summary.date + " - " + timeLabel;
					}
			
					Intent historyIntent = new Intent(summary, ServiceHistoryActivity.class);
					// CLEAR_TOP drops any activities above an existing history screen, and
					// "fromMailActivity" is true on every successful send.
					historyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					historyIntent.putExtra("fromMailActivity", true);
					historyIntent.putExtra("service_type", summary.joinServiceItems());
					historyIntent.putExtra("requested_datetime", requestedDateTime);
					historyIntent.putExtra("customerVehicleId", summary.vehicle.getCustomerVehicleId());
					historyIntent.putExtra("comments", notes);
					summary.startActivity(historyIntent);
				}
				else {
					Toast.makeText(summary.context, R.string.could_not_send_check_connection_and_try_again_later, Toast.LENGTH_LONG).show();
					summary.sendingLayout.setVisibility(View.GONE);
				}
			}
		}.execute();
	}
	
	/**
	 * Sends two analytics events: first "appointmentEdited" when the intent's "editMode" flag is
	 * true and "appointmentCreated" otherwise, then a label that appends the date-time type. For
	 * example, editMode false with "specific_date" gives "appointmentCreated" and then
	 * "appointmentCreated/SpecificDate". An unknown type leaves the label empty. dateTimeType must
	 * not be null, because equalsIgnoreCase is called on it directly.
	 */
	static void trackScheduleResult(ScheduleServiceGuideSummary summary, String dateTimeType) {
		String resultLabel = "";
		String result;
		
		if (summary.getIntent().getBooleanExtra("editMode", false)) {
			result = "appointmentEdited";
			
			if (dateTimeType.equalsIgnoreCase("next_best")) {
				resultLabel = "appointmentEdited/NextBest";
			}
			else if (dateTimeType.equalsIgnoreCase("specific_date")) {
				resultLabel = "appointmentEdited/SpecificDate";
			}
			else if (dateTimeType.equalsIgnoreCase("specific_date_time")) {
				resultLabel = "appointmentEdited/SpecificDateTime";
			}
			else if (dateTimeType.equalsIgnoreCase("right_now")) {
				resultLabel = "appointmentEdited/RightNow";
			}
		}
		else {
			result = "appointmentCreated";
			
			if (dateTimeType.equalsIgnoreCase("next_best")) {
				resultLabel = "appointmentCreated/NextBest";
			}
			else if (dateTimeType.equalsIgnoreCase("specific_date")) {
				resultLabel = "appointmentCreated/SpecificDate";
			}
			else if (dateTimeType.equalsIgnoreCase("specific_date_time")) {
				resultLabel = "appointmentCreated/SpecificDateTime";
			}
			else if (dateTimeType.equalsIgnoreCase("right_now")) {
				resultLabel = "appointmentCreated/RightNow";
			}
		}
		
		AnalyticsTracker.trackEvent(summary.context, "schedule_service_guide", "action_result", result);
		AnalyticsTracker.trackEvent(summary.context, "schedule_service_guide", "action_result", resultLabel);
	}
	
	static void startDropOffTask(ScheduleServiceGuideSummary summary) {
		new DropOffTask(summary).execute();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.schedule_service_guide_summary);		

		LayoutInflater inflater = (LayoutInflater)getSupportActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		actionBarView = inflater.inflate(R.layout.actionbar_custom_view_next_cancel, null);
		
		actionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new CancelSummaryClickListener(this));
		
		nextButton = actionBarView.findViewById(R.id.actionbar_next);
		
		nextButton.setOnClickListener(new NextSummaryClickListener(this));
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_bar_bg_temp));

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_SHOW_TITLE
				| ActionBar.DISPLAY_SHOW_HOME);
		
		actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
			    ActionBar.LayoutParams.MATCH_PARENT));
		
		date = getIntent().getStringExtra("date");
		
		Log.d ("TEST", "Date now is: " + date);
		
		time = getIntent().getStringExtra("time");
		dateTimeType = getIntent().getStringExtra("dateTimeType");
		timePeriod = getIntent().getStringExtra("timePeriod");
		serviceItems = getIntent().getStringArrayListExtra("chosenServiceItems");
		vehicleName = getIntent().getStringExtra("vehicleName");
		// The vehicle is looked up by the name passed in and the database is closed right after,
		// so later code works only on the loaded Vehicle object.
		VehicleDatabase vehicleDb = new VehicleDatabase(this);
		vehicleDb.open();
		vehicle = vehicleDb.getVehicleByName(vehicleName);
		vehicleDb.close();
		vehicleDropOffId = getIntent().getStringExtra("vehicleDropOffId");
		// A missing drop-off id defaults to "0" instead of staying null.
		if (vehicleDropOffId == null) vehicleDropOffId = "0";
		
		dropOffType = SettingsStore.getSettings(this).dropOffType;
		
		// The advisor option appears only when SettingsStore holds more than one vehicle; zero or
		// one hides it.
		if (SettingsStore.getVehicles(context).size() > 1) showServiceAdvisor = true;
		else showServiceAdvisor = false;
		
		options = new ArrayList();
		
		// Only "rental" and "loaner" add a drop-off option, and "Notes" is always added last.
		if (dropOffType.equals("rental")) {
			options.add(getString(R.string.request_a_rental));
		}
		else if (dropOffType.equals("loaner")) {
			options.add(getString(R.string.need_a_loaner_));
		}
		
		if (showServiceAdvisor) options.add(getString(R.string.service_advisor));
		
		options.add("Notes");
		
		nameText = (TextView)findViewById(R.id.ScheduleServiceGuide4Name);
		locationText = (TextView)findViewById(R.id.ScheduleServiceGuide4Location);
		locationLayout = (LinearLayout)findViewById(R.id.ScheduleServiceGuide4LocationLayout);
		vehicleText = (TextView)findViewById(R.id.ScheduleServiceGuide4Vehicle);
		odometerText = (TextView)findViewById(R.id.ScheduleServiceGuide4Odometer);
		serviceItemsText = (TextView)findViewById(R.id.ScheduleServiceGuide4ServiceItems);
		dateTimeText = (TextView)findViewById(R.id.ScheduleServiceGuide4DateTime);
		sendingLayout = (RelativeLayout)findViewById(R.id.ScheduleServiceGuide4SendingImage);
		scrollView = (ScrollView)findViewById(R.id.ScheduleServiceGuide4ScrollView);
		
		ListView listView = (ListView)findViewById(R.id.ScheduleServiceGuide4ListView);
		
		optionsAdapter = new OptionsAdapter(this, options);
		
		listView.setAdapter(optionsAdapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		vsmScheduler = FeatureFlags.isEnabled(context, "vsm_scheduler");
		
		// Publishes this instance through the static SummaryHolder field so code outside this
		// activity can reach it; each new onCreate replaces it.
		SummaryHolder.summary = this;
	}
	
	@Override
	protected void onResume() {
		
		SharedPreferences settings = getSharedPreferences("UserData", MODE_PRIVATE);
    	// With no stored first name, the screen shows "notAvailable" followed by the last name,
    	// which defaults to empty.
    	String firstName = settings.getString("firstName", "notAvailable");
    	String lastName = settings.getString("lastName", "");
		
		nameText.setText(firstName + " " + lastName);
		vehicleText.setText(vehicleName);
		odometerText.setText(vehicle.getOdometer());
		
		String serviceItemsString = joinServiceItems();
		
		serviceItemsText.setText(serviceItemsString);
		dateTimeText.setText(date);

		// summaryItems is static and shared, so it is cleared before being rebuilt on every
		// resume.
		summaryItems.clear();
		
		// Any drop-off type other than "none", compared ignoring case, adds the entry "No".
		if (!dropOffType.equalsIgnoreCase("none")) summaryItems.add("No");
		if (showServiceAdvisor) summaryItems.add(SettingsStore.getAdvisor(context).getName());
		// Notes of zero or one character count as empty and show the no-notes label.
		if (notes.length() > 1) summaryItems.add(notes);
		else summaryItems.add(getString(R.string.no_notes));
		
		// The location row is only ever made visible here, never hidden, so when location is
		// disabled it keeps the layout's own visibility.
		if (PreferenceStore.isLocationEnabled(context)) {
			locationLayout.setVisibility(View.VISIBLE);
			
			locationText.setText(SettingsStore.getSettings(context).address);
			locationLayout.setOnClickListener(new LocationClickListener(this));
		}
		
		// Refreshes the options list after the values above are rebuilt.
		optionsAdapter.notifyDataSetChanged();
		
		super.onResume();
	}
	
	@Override
	public final void openGarage(){
		// Opens the home tabs with the "tab" extra as the string "my_garage", clearing any
		// activities above an existing ActionBarTabs.
		Intent garageIntent = new Intent(this, ActionBarTabs.class);
    	garageIntent.putExtra("tab", "my_garage");
    	garageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(garageIntent);
	}
	
	@Override
	public final void sendRequest() {
		new SendScheduleTask(this).execute();
	}
	
	/**
	 * Joins the items with ", " and no separator after the last: ["Oil", "Brakes", "Tires"] gives
	 * "Oil, Brakes, Tires", a single item gives just that item, and an empty list gives "". Both
	 * the on-screen text in onResume and the request use this method, so they always match.
	 */
	final String joinServiceItems() {
		String serviceItemsString = "";
		
		for(int i=0;serviceItems.size() > i;i++) {
			if (i + 1 != serviceItems.size()) {
				serviceItemsString += serviceItems.get(i) + ", ";
			}
			else {
				serviceItemsString += serviceItems.get(i);
			}
		}
		
		return serviceItemsString;
	}
	

    public final void showDropOffError() {
    	String errorMessage = getString(R.string.we_can_t_set_up_your_vehicle_drop_off_at_this_time_);
    	String errorTitle = getString(R.string.try_again_later_);
    	
    	AlertDialogs.showAlert(context, errorTitle, errorMessage);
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
