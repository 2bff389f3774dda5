/*
 * Back button handler for ManageCityAmigoActivity.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class ManageCityAmigoBackClickListener implements View.OnClickListener {
	final ManageCityAmigoActivity activity;
	
	ManageCityAmigoBackClickListener(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The cities are saved before finish, so changes are stored before the activity closes.
		activity.saveCities();
		activity.finish();
	}
}
