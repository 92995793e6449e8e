/*
 * Opens the dealer's stored address in a map app through a geo URI; the address is encoded into
 * the q parameter, so "1 Main St" becomes q=1%20Main%20St.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirizo.cmpautomotiveltd.pro.data.xml.SettingsStore;

final class LocationClickListener implements View.OnClickListener {
	final ScheduleServiceGuideSummary summary;

	LocationClickListener(ScheduleServiceGuideSummary summary) {
		this.summary = summary;
	}

	@Override
	public final void onClick(View v) {
		String address = SettingsStore.getSettings(summary).address;
		summary.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
	}
}
