/*
 * Opens the weather page for a tapped search result, then logs the click. Overseas results use
 * their stored city name as is. Domestic ones go through CityDatabase with their province to get a
 * display name. Either way, the name and the city id fill the show_city_weather format.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.Map;

class SearchCityItemClickListener implements AdapterView.OnItemClickListener {

	final SearchCityActivity activity;

	SearchCityItemClickListener(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The position indexes resultItems directly, so it must match the adapter's list.
		Map<String, Object> city = activity.resultItems.get(position);
		// The map must hold a Boolean here; a missing value fails with a NullPointerException when
		// it is unboxed.
		boolean isOversea = (Boolean) city.get("isOversea");
		String province = (String) city.get("provice");
		String cityName = (String) city.get("city");
		String cityId = (String) city.get("cityId");
		String url;

		if (isOversea) {
			url = String.format(activity.getString(R.string.show_city_weather),
					cityName, cityId);
		} else {
			url = String.format(activity.getString(R.string.show_city_weather),
					CityDatabase.getInstance().getCityDisplayName(cityName,
							province), cityId);
		}

		DisplayUtils.openCity(url, activity);
		Logger.onEventSimple(activity, ChannelStatKeys.adKey);
	}
}
