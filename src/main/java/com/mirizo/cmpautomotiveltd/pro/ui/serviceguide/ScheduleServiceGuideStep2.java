/*
 * Second guide step: shows the service items of the first "service" guide step as a multi-choice
 * list, with cancel and next in a custom action bar. The matching guide index is saved through
 * GuideStepStore and then read back to pick the step whose comma-separated values become the rows.
 * ServiceItemClickListener receives the same label list the adapter shows.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.serviceguide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.data.xml.GuideStepStore;
import com.mirizo.cmpautomotiveltd.pro.logic.models.GuideStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleServiceGuideStep2 extends SherlockActivity {	
	ArrayList items = new ArrayList();
	Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_service_guide2);
		
		LayoutInflater inflater = (LayoutInflater)getSupportActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View actionBarView = inflater.inflate(R.layout.actionbar_custom_view_next_cancel, null);
		
		actionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new CancelStep2ClickListener(this));
		actionBarView.findViewById(R.id.actionbar_next).setOnClickListener(new NextStep2ClickListener(this));
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_bar_bg_temp));

		// The mask covers custom, title and home, but only custom is in the value, so the custom
		// view is shown and the title and home icon are hidden.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_SHOW_TITLE
				| ActionBar.DISPLAY_SHOW_HOME);
		
		actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
			    ActionBar.LayoutParams.MATCH_PARENT));
				
		List<GuideStep> guides = GuideStepStore.getGuideSteps(context);
		// Stops at the first guide whose type is "service"; if none matches, the index stored
		// earlier is used unchanged.
		for (int i=0;i<guides.size();i++) {
			if (guides.get(i).type.equals("service")) {
				GuideStepStore.setSelectedStep(this, i);
				break;
			}
		}
		
		GuideStep selectedStep = guides.get(GuideStepStore.getSelectedStep(context));
		
		// "[,]" matches a literal comma with no trimming: "Oil,Brakes" gives two rows, "Oil,
		// Brakes" keeps a leading space on the second, and split drops trailing empty entries.
		String[] serviceItems = selectedStep.values.split("[,]");
		
        ArrayList<String> serviceLabels = new ArrayList<String>();
        
		Collections.addAll(serviceLabels, serviceItems);

		ListView listview = (ListView)findViewById(R.id.ScheduleServiceGuide2ListView);

		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, serviceLabels);

		
		listview.setItemsCanFocus(false);
		listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listview.setAdapter(adapter);
		
		// The listener holds the same list the adapter shows, so a click position indexes the
		// matching label.
		listview.setOnItemClickListener(new ServiceItemClickListener(this, serviceLabels));
		
	}

	@Override
	protected void onStart() {
		com.google.analytics.tracking.android.p.a((Context) this).a(this);
		
		super.onStart();
	}
	
	@Override
	protected void onStop()	{
		com.google.analytics.tracking.android.p.a((Context) this).a();
		super.onStop();
	}
}
