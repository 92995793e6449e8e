/*
 * First screen of the service guide: the user picks one of the stored vehicles, then either goes
 * on through the guide or asks for service right now. It builds a custom action bar with its own
 * cancel and next buttons and wires the screen's buttons to listener classes that call back into
 * it. selectedVehicle, set by chooseVehicle, is the shared state the rest depends on: sendRequest
 * will not go on without it, and VehicleSelectTask reads its name.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;
import com.mirizo.cmpautomotiveltd.pro.logic.util.VehicleChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleServiceGuideStep1 extends SherlockActivity {
	Context context = this;
	String firstName;
	Vehicle selectedVehicle;
	VehicleChecker vehicleChecker = new VehicleChecker();
	Button vehicleButton;

	// Opens the summary for a request for service right now, dated now.
	static void sendRequest(ScheduleServiceGuideStep1 step) {
		// With no vehicle chosen, a hint appears 150 pixels below the top edge and nothing is
		// opened.
		if (step.selectedVehicle == null) {
			Toast toast = Toast.makeText(step.context, R.string.please_choose_a_vehicle_, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
			toast.show();
			return;
		}

		Calendar now = Calendar.getInstance();
		Intent summary = new Intent(step, ScheduleServiceGuideSummary.class);
		summary.putExtra("dateTimeType", "right_now");
		summary.putExtra("vehicleName", step.selectedVehicle.getName());
		summary.putExtra("couponCode", step.getIntent().getStringExtra("couponCode"));
		// An empty list, so the summary always receives a chosenServiceItems extra.
		summary.putStringArrayListExtra("chosenServiceItems", new ArrayList<String>());
		// Uses the same MM/dd/yyyy form the date picker produces, so the summary sees one date
		// format for every type.
		summary.putExtra("date", new SimpleDateFormat("MM/dd/yyyy").format(now.getTime()));
		summary.putExtra("time", ScheduleServiceGuideStep3.formatTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
		step.startActivity(summary);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_service_guide1);

		// Inflated with the action bar's themed context so the custom view takes on the bar's
		// styling.
		LayoutInflater inflater = (LayoutInflater)getSupportActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View actionBarView = inflater.inflate(R.layout.actionbar_custom_view_next_cancel, null);

		actionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new CancelClickListener(this));
		actionBarView.findViewById(R.id.actionbar_next).setOnClickListener(new NextClickListener(this));

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_bar_bg_temp));

		// The mask covers custom, title and home, and only custom is set, so the bar shows the
		// custom view alone.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_SHOW_TITLE
				| ActionBar.DISPLAY_SHOW_HOME);

		actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
			    ActionBar.LayoutParams.MATCH_PARENT));

		findViewById(R.id.ScheduleServiceGuide1Profile).setOnClickListener(new ProfileClickListener(this));
		vehicleButton = (Button)findViewById(R.id.ScheduleServiceGuide1Vehicle);
		vehicleButton.setOnClickListener(new VehicleClickListener(this));
		findViewById(R.id.ScheduleServiceGuide1Send).setOnClickListener(new SendClickListener(this));
	}

	void chooseVehicle() {
		// names follows the order of vehicles, so which maps back to the same vehicle; with no
		// vehicles the dialog has no items.
		final List<Vehicle> vehicles = SettingsStore.getVehicles(context);
		String[] names = new String[vehicles.size()];
		for (int i = 0; i < names.length; i++) names[i] = vehicles.get(i).getName();

		new AlertDialog.Builder(context).setTitle(R.string.vehicle).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectedVehicle = vehicles.get(which);
				vehicleButton.setText(selectedVehicle.getName());
			}
		}).show();
	}

	@Override
	protected void onStart() {
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).a();
		super.onStop();
	}
}
