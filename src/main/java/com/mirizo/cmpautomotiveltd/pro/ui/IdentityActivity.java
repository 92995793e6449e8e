/*
 * Edits the user's first and last name, kept in the private "UserData" preferences that
 * ServiceRequest copies into each request. The fields start with the saved values, or empty when
 * none exist. Only identitySave is wired to onClick, so its click saves both names and closes the
 * screen.
 */
package com.mirizo.cmpautomotiveltd.pro.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.mirizo.cmpautomotiveltd.R;

public class IdentityActivity extends SherlockActivity implements View.OnClickListener {
	EditText firstNameText;
	EditText lastNameText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.identity);

		SharedPreferences settings = getSharedPreferences("UserData", MODE_PRIVATE);
		firstNameText = (EditText) findViewById(R.id.identityFirstName);
		lastNameText = (EditText) findViewById(R.id.identityLastName);
		firstNameText.setText(settings.getString("firstName", ""));
		lastNameText.setText(settings.getString("lastName", ""));
		findViewById(R.id.identitySave).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both names are written in one edit and saved together.
		getSharedPreferences("UserData", MODE_PRIVATE).edit()
				.putString("firstName", firstNameText.getText().toString())
				.putString("lastName", lastNameText.getText().toString())
				.commit();
		finish();
	}
}
