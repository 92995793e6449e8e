/*
 * Handles taps on the summary's option list by matching the tapped row's text against string
 * resources: a rental or loaner row starts a drop-off request, the advisor row opens the advisor
 * list, and any other row opens a dialog to edit the shared notes.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.mirizo.cmpautomotiveltd.R;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ScheduleServiceGuideSummary summary;

	ItemClickListener(ScheduleServiceGuideSummary summary) {
		this.summary = summary;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
		Object option = summary.options.get(position);

		// Rows are matched by text, not position, so the order of the options can change without
		// touching this code.
		if (option.equals(summary.getString(R.string.request_a_rental)) || option.equals(summary.getString(R.string.need_a_loaner_))) {
			ScheduleServiceGuideSummary.startDropOffTask(summary);
		}
		else if (option.equals(summary.getString(R.string.service_advisor))) {
			summary.startActivity(new Intent(summary, ScheduleServiceGuideServiceAdvisor.class));
		}
		else {
			// The dialog starts with the current notes; the positive button copies the edit back
			// and redraws the list, and cancel only closes the dialog.
			final EditText notesText = new EditText(summary);
			notesText.setText(ScheduleServiceGuideSummary.notes);
			new AlertDialog.Builder(summary).setTitle(option.toString()).setView(notesText)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// A note that is too short is still saved; for example "A" is stored,
							// but the row shows the no_notes text.
							ScheduleServiceGuideSummary.notes = notesText.getText().toString();
							// The same rule as onResume: a note must be longer than one character.
							ScheduleServiceGuideSummary.summaryItems.set(position, ScheduleServiceGuideSummary.notes.length() > 1
									? ScheduleServiceGuideSummary.notes : summary.getString(R.string.no_notes));
							summary.optionsAdapter.notifyDataSetChanged();
						}
					})
					.setNegativeButton(android.R.string.cancel, null).show();
		}
	}
}
