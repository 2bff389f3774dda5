/*
 * Reacts to an added city: with a network connection it starts loading that city's data, without
 * one it shows a toast, and in both cases it then asks the activity to update its UI.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.CityStateListener;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

class AddedCityListener implements CityStateListener {
	final ObviTecWeatherAmigoActivity activity;

	AddedCityListener(final ObviTecWeatherAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCityStateChanged(final String addedCity,
			final boolean isLocationCity) {
		Logger.verbose("ObviTecWeatherAmigoActivity", "addedCity = "
				+ addedCity + ",isLocationCity = " + isLocationCity);
		if (DisplayUtils.isNetworkConnected(activity)) {
			// The start flag is true for a location city or when hasCity finds the city already
			// present; e.g. a non-location city that is already present loads with true and "5".
			boolean isLocationStart = isLocationCity;
			if (ObviTecWeatherAmigoActivity.hasCity(activity, activity,
					addedCity)) {
				isLocationStart = true;
			}
			if (isLocationCity) {
				ObviTecWeatherAmigoActivity.loadCityData(activity, addedCity,
						isLocationStart, false, "3");
			} else {
				ObviTecWeatherAmigoActivity.loadCityData(activity, addedCity,
						isLocationStart, false, "5");
			}
		} else {
			ObviTecWeatherAmigoActivity.showToast(activity, 2131296388, 0);
		}
		activity.scheduleUpdateUI();
	}

}
