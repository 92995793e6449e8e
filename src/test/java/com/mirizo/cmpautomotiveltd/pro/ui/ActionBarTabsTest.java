/*
 * Checks the tabbed start screen: its tab count and default selection, the tab extra that jumps to
 * the garage, and that vehicles added in the garage are listed and open their service history.
 */
package com.mirizo.cmpautomotiveltd.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.ui.mygarage.ServiceHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTabsTest {
	@Test
	public void launcherOpensWithFourTabsAndMyGarageExtraSelectsGarage() {
		ActionBarTabs tabs = Robolectric.buildActivity(ActionBarTabs.class).setup().get();
		assertEquals(4, tabs.getSupportActionBar().getTabCount());
		assertEquals(0, tabs.getSupportActionBar().getSelectedNavigationIndex());

		// tab=my_garage must select index 3 in both the action bar and the flipper, so the tab
		// order and the flipper's children stay aligned.
		tabs = Robolectric.buildActivity(ActionBarTabs.class, new Intent().putExtra("tab", "my_garage")).setup().get();
		assertEquals(3, tabs.getSupportActionBar().getSelectedNavigationIndex());
		assertEquals(3, ((ViewFlipper) tabs.findViewById(R.id.tabFlipper)).getDisplayedChild());
	}

	@Test
	public void vehiclesAddedInGarageAreListedAndOpenTheirHistory() {
		ActionBarTabs tabs = Robolectric.buildActivity(ActionBarTabs.class).setup().get();
		// Each name is typed into the field and added in turn, so the list must hold them in the
		// order they were entered.
		for (String name : new String[] { "Civic", "Corolla" }) {
			((EditText) tabs.findViewById(R.id.garageName)).setText(name);
			tabs.findViewById(R.id.garageAdd).performClick();
		}
		ListView list = (ListView) tabs.findViewById(R.id.garageList);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Corolla", list.getAdapter().getItem(1));

		// Tapping position 1 must pass the id of the second stored vehicle; the default of -1
		// makes a missing extra fail the comparison.
		list.performItemClick(null, 1, 1);
		Intent history = shadowOf(tabs).getNextStartedActivity();
		assertEquals(ServiceHistoryActivity.class.getName(), history.getComponent().getClassName());
		assertEquals(tabs.vehicles.get(1).getCustomerVehicleId(), history.getLongExtra("customerVehicleId", -1));
	}
}
