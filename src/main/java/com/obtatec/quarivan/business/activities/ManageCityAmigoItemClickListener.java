/*
 * Opens the weather screen for a tapped managed city and closes the manage screen; taps are
 * ignored while the screen is in edit mode.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ManageCityAmigoItemClickListener implements AdapterView.OnItemClickListener {
	final ManageCityAmigoActivity activity;
	
	ManageCityAmigoItemClickListener(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.isEditMode)
			return;
		
		// The row map must hold a "city" entry, and toString on a missing one throws.
		String cityName = ((Map) activity.cityList.get(position)).get("city").toString();
		Intent mIntent = new Intent(activity, ObviTecWeatherAmigoActivity.class);
		// targetCity carries the city text, itemClick is always true from this listener, and
		// isLocation is copied from the row's Boolean.
		mIntent.putExtra("targetCity", cityName);
		mIntent.putExtra("itemClick", true);
		mIntent.putExtra("isLocation", (Boolean) ((Map) activity.cityList.get(position)).get("isLocation"));
		activity.startActivity(mIntent);
		activity.finish();
	}
}
