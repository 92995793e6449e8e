/*
 * Lists the dealer's service advisors by name in a plain list built in code, and passes taps to
 * ServiceAdvisorItemClickListener together with the advisor objects.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceAdvisor;

import java.util.ArrayList;
import java.util.List;

public class ScheduleServiceGuideServiceAdvisor extends SherlockActivity {
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		List<ServiceAdvisor> advisors = SettingsStore.getSettings(context).advisors;
		List<String> names = new ArrayList<String>();
		// names is filled in the same order as advisors, so a tapped position points to the same
		// advisor in both lists.
		for (ServiceAdvisor advisor : advisors) names.add(advisor.getName());

		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new ServiceAdvisorItemClickListener(this, advisors));
		// The list is the whole content view, with no layout file.
		setContentView(listView);
	}
}
