/*
 * Runs the main screen. Four action bar tabs switch a ViewFlipper between service, inventory,
 * profile and garage pages, and buttons open the matching activities. The garage page lists the
 * stored vehicles and adds new ones. A tab's position is used as the flipper child index, so the
 * order of tabNames must match the layout's children.
 */
package com.mirizo.cmpautomotiveltd.pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.db.VehicleDatabase;
import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;
import com.mirizo.cmpautomotiveltd.pro.ui.inventory.InventoryImageActivity;
import com.mirizo.cmpautomotiveltd.pro.ui.mygarage.ServiceHistoryActivity;
import com.mirizo.cmpautomotiveltd.pro.ui.serviceguide.ScheduleServiceGuideStep1;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen. The "tab" extra selects a tab, as an index or as "my_garage".
 */
public class ActionBarTabs extends SherlockActivity implements ActionBar.TabListener, View.OnClickListener,
		AdapterView.OnItemClickListener {
	ViewFlipper flipper;
	ListView garageList;
	/**
	 * Kept in the same order as the garage list rows, so a row position indexes straight into it.
	 * showVehicles replaces it together with the adapter.
	 */
	List<Vehicle> vehicles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_bar_tabs);

		flipper = (ViewFlipper) findViewById(R.id.tabFlipper);
		garageList = (ListView) findViewById(R.id.garageList);
		garageList.setOnItemClickListener(this);
		findViewById(R.id.serviceButton).setOnClickListener(this);
		findViewById(R.id.inventoryButton).setOnClickListener(this);
		findViewById(R.id.profileButton).setOnClickListener(this);
		findViewById(R.id.garageAdd).setOnClickListener(this);
		showVehicles();

		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		int[] tabNames = { R.string.tab_service, R.string.tab_inventory, R.string.tab_profile, R.string.tab_my_garage };
		for (int tabName : tabNames) {
			// Adding the first tab selects it and calls onTabSelected, so flipper must already be
			// set at this point.
			actionBar.addTab(actionBar.newTab().setText(tabName).setTabListener(this));
		}

		// "my_garage" selects tab 3, and an Integer such as 1 selects that index; any other value,
		// or no extras, leaves the first tab. The Integer is not range-checked, so it must be 0 to
		// 3.
		Object tab = getIntent().getExtras() == null ? null : getIntent().getExtras().get("tab");
		if ("my_garage".equals(tab)) actionBar.setSelectedNavigationItem(3);
		else if (tab instanceof Integer) actionBar.setSelectedNavigationItem((Integer) tab);
	}

	void showVehicles() {
		// Re-reads all rows from the database, so a vehicle just added appears last, in _id order.
		vehicles = SettingsStore.getVehicles(this);
		List<String> names = new ArrayList<String>();
		for (Vehicle vehicle : vehicles) names.add(vehicle.getName());
		garageList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		flipper.setDisplayedChild(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.serviceButton:
				startActivity(new Intent(this, ScheduleServiceGuideStep1.class));
				break;
			case R.id.inventoryButton:
				startActivity(new Intent(this, InventoryImageActivity.class));
				break;
			case R.id.profileButton:
				startActivity(new Intent(this, IdentityActivity.class));
				break;
			case R.id.garageAdd:
				EditText name = (EditText) findViewById(R.id.garageName);
				EditText vin = (EditText) findViewById(R.id.garageVin);
				EditText odometer = (EditText) findViewById(R.id.garageOdometer);
				// Only a name is required. An empty VIN or odometer is saved as "", which
				// VehicleChecker counts as incomplete.
				if (name.getText().length() == 0) break;

				VehicleDatabase vehicleDb = new VehicleDatabase(this);
				vehicleDb.open();
				vehicleDb.addVehicle(name.getText().toString(), vin.getText().toString(), odometer.getText().toString());
				vehicleDb.close();
				// Rebuilds the list so the new vehicle shows; the entry fields keep their text.
				showVehicles();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent history = new Intent(this, ServiceHistoryActivity.class);
		// Hands the clicked vehicle's row id (a long) and its name to ServiceHistoryActivity as
		// extras.
		history.putExtra("customerVehicleId", vehicles.get(position).getCustomerVehicleId());
		history.putExtra("vehicleName", vehicles.get(position).getName());
		startActivity(history);
	}

	@Override
	protected void onStart() {
		// Starts this screen's analytics tracking, which the EasyTracker call in onStop pairs
		// with.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).a();
		super.onStop();
	}
}
