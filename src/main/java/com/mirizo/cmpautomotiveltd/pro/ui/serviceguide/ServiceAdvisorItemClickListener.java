/*
 * Saves the tapped advisor's id through DataStore and closes the advisor screen. The click
 * position indexes the list given to the constructor, so that list must hold ServiceAdvisor
 * objects in the same order as the shown rows, or the cast or lookup fails.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;
import android.widget.AdapterView;

import com.mirizo.cmpautomotiveltd.pro.data.DataStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceAdvisor;

import java.util.List;

final class ServiceAdvisorItemClickListener implements AdapterView.OnItemClickListener {
	final List list;
	final ScheduleServiceGuideServiceAdvisor advisor;

	ServiceAdvisorItemClickListener(ScheduleServiceGuideServiceAdvisor advisor, List list) {
		this.advisor = advisor;
		this.list = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
 		DataStore.setAdvisor(advisor.context, ((ServiceAdvisor)list.get(position)).getId());
 		
 		advisor.finish();
	}
}
