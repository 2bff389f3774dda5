/*
 * Builds a city id from the tapped search result and opens the weather screen for it.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

import java.util.Map;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
	final SearchCityActivity activity;
	
	SearchResultClickListener(SearchCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Result maps must hold a Boolean "isOversea" and the strings "provice", "city" and
		// "cityId"; a missing isOversea throws when it is unboxed.
		Map<String, Object> item = activity.resultItems.get(position);
		boolean isOversea = (Boolean)item.get("isOversea");
		String proviceName = (String)item.get("provice");
		String name = (String)item.get("city");
		String cityCode = (String)item.get("cityId");
		
		String targetCityId;
		// Both branches fill weather_city_format with two strings. Overseas results put the city
		// name first, domestic ones first look up an id from the city name and province, and both
		// put cityId second.
		if (isOversea) {
			targetCityId = String.format(activity.getString(R.string.weather_city_format), name, cityCode);
		} else {
			String provinceCode = CityDatabase.getInstance().getCityId(name, proviceName);
			targetCityId = String.format(activity.getString(R.string.weather_city_format), provinceCode, cityCode);
		}
		DisplayUtils.openCity(targetCityId, activity);
		StatTracker.trackEvent(activity, ActionConstants.AD_KEY);
	}
}
