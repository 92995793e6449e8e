/*
 * Shows each option label on the first line of a two-line row and takes the second line, by the
 * same position, from the static ScheduleServiceGuideSummary.summaryItems. Both lists are read
 * when a row is drawn, so answers must be in place before the list is shown or refreshed.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirizo.cmpautomotiveltd.pro.ui.serviceguide.ScheduleServiceGuideSummary;

import java.util.List;

/**
 * The summary's options: a row per option label, with the answer at the same index of
 * ScheduleServiceGuideSummary.summaryItems under it.
 */
public class OptionsAdapter extends ArrayAdapter<String> {
	public OptionsAdapter(Context context, List<String> options) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, options);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		List answers = ScheduleServiceGuideSummary.summaryItems;
		((TextView) row.findViewById(android.R.id.text2)).setText(position < answers.size()
				? String.valueOf(answers.get(position)) : "");
		return row;
	}
}
