/*
 * Opens the weather screen for the tapped city in a province's list and records a stat event under
 * AD_KEY.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class CitiesOfProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final CitiesOfProvinceActivity activity;
	
	CitiesOfProvinceItemClickListener(CitiesOfProvinceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the activity's cities list directly, so that list must stay in step
		// with the adapter's rows.
		String city = (String) activity.cityList.get(position);
		DisplayUtils.openCity(city, activity);
		
		StatTracker.trackEvent(activity, ActionConstants.AD_KEY);
	}
}
