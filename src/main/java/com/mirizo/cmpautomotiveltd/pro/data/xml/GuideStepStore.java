/*
 * Parses res/xml/guide_steps.xml once into a static list kept for the life of the process, and
 * stores the selected step index in the "GuideData" preferences. getGuideSteps is synchronized so
 * that two first callers don't both parse the file.
 */
package com.mirizo.cmpautomotiveltd.pro.data.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.logic.models.GuideStep;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class GuideStepStore {
	private static List<GuideStep> guideSteps;

	public static synchronized List<GuideStep> getGuideSteps(Context context) {
		// Every later call returns this same list object, so a change one caller makes to it is
		// seen by all callers.
		if (guideSteps != null) return guideSteps;

		List<GuideStep> steps = new ArrayList<GuideStep>();
		XmlResourceParser parser = context.getResources().getXml(R.xml.guide_steps);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("step")) {
					GuideStep step = new GuideStep();
					step.type = parser.getAttributeValue(null, "type");
					step.values = parser.getAttributeValue(null, "values");
					steps.add(step);
				}
			}
		}
		catch (Exception e) {
			// guideSteps stays null after a failure, so the next call parses the file again.
			throw new IllegalStateException("res/xml/guide_steps.xml can't be read", e);
		}
		finally {
			parser.close();
		}
		guideSteps = steps;
		return guideSteps;
	}

	public static void setSelectedStep(Context context, int index) {
		context.getSharedPreferences("GuideData", Context.MODE_PRIVATE).edit().putInt("selectedStep", index).commit();
	}

	public static int getSelectedStep(Context context) {
		// 0, the first step, when nothing has been saved.
		return context.getSharedPreferences("GuideData", Context.MODE_PRIVATE).getInt("selectedStep", 0);
	}
}
