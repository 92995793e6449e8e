/*
 * Parses res/xml/settings.xml once into a cached BusinessInfo and offers lookups built on it. The
 * settings tag fills address, drop-off type and server. Each flag tag with enabled="true" adds its
 * name, and each advisor tag adds an advisor. FeatureFlags, ServiceRequest and getAdvisor all read
 * this cached object, while getVehicles opens and closes its own VehicleDatabase on every call.
 */
package com.mirizo.cmpautomotiveltd.pro.data.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.DataStore;
import com.mirizo.cmpautomotiveltd.pro.data.db.VehicleDatabase;
import com.mirizo.cmpautomotiveltd.pro.logic.models.BusinessInfo;
import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceAdvisor;
import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;

import org.xmlpull.v1.XmlPullParser;

import java.util.List;

public class SettingsStore {
	private static BusinessInfo settings;

	public static synchronized BusinessInfo getSettings(Context context) {
		if (settings != null) return settings;

		BusinessInfo info = new BusinessInfo();
		XmlResourceParser parser = context.getResources().getXml(R.xml.settings);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Only start tags carry data; text, end tags and the document start are skipped.
				if (event != XmlPullParser.START_TAG) continue;

				if (parser.getName().equals("settings")) {
					info.address = parser.getAttributeValue(null, "address");
					info.dropOffType = parser.getAttributeValue(null, "dropOffType");
					info.server = parser.getAttributeValue(null, "server");
				}
				else if (parser.getName().equals("flag")) {
					// A missing enabled attribute counts as off rather than throwing.
					if ("true".equals(parser.getAttributeValue(null, "enabled"))) {
						info.flags.add(parser.getAttributeValue(null, "name"));
					}
				}
				else if (parser.getName().equals("advisor")) {
					info.advisors.add(new ServiceAdvisor(parser.getAttributeValue(null, "id"),
							parser.getAttributeValue(null, "name")));
				}
			}
		}
		catch (Exception e) {
			throw new IllegalStateException("res/xml/settings.xml can't be read", e);
		}
		finally {
			parser.close();
		}
		settings = info;
		return settings;
	}

	public static List<Vehicle> getVehicles(Context context) {
		VehicleDatabase vehicleDb = new VehicleDatabase(context);
		vehicleDb.open();
		List<Vehicle> vehicles = vehicleDb.getVehicles();
		vehicleDb.close();
		return vehicles;
	}

	/** The advisor saved by DataStore, or the advisor "0" (no preference) when none is saved. */
	public static ServiceAdvisor getAdvisor(Context context) {
		ServiceAdvisor noPreference = null;
		// Advisors are checked in file order. The first one whose id equals the saved id is
		// returned at once; otherwise the last advisor with id "0" is kept, and null is returned
		// when there is neither. For example, a saved id of "7" that no advisor has gives the "0"
		// advisor.
		for (ServiceAdvisor advisor : getSettings(context).advisors) {
			if (advisor.getId().equals(DataStore.getAdvisor(context))) return advisor;
			if (advisor.getId().equals("0")) noPreference = advisor;
		}
		return noPreference;
	}
}
