/*
 * Keeps step 2's chosen items in line with the list's checks; the list has already toggled the
 * tapped row, so a checked row adds its label and an unchecked row removes it.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final ScheduleServiceGuideStep2 step2;
	final List<String> labels;

	ServiceItemClickListener(ScheduleServiceGuideStep2 step2, List<String> labels) {
		this.step2 = step2;
		this.labels = labels;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (((ListView) parent).isItemChecked(position)) step2.items.add(labels.get(position));
		else step2.items.remove(labels.get(position));
	}
}
