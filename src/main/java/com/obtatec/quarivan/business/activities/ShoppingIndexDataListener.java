/*
 * Loader callback for the shopping index screen. Non-null weather data is bound to the activity;
 * null data is ignored and leaves the screen unchanged.
 */
package com.obtatec.quarivan.business.activities;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;

class ShoppingIndexDataListener implements LoaderCallback {

	final ShoppingIndexActivity activity;

	ShoppingIndexDataListener(ShoppingIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(String cityId, WeatherData weatherData) {
		if (weatherData != null) {
			activity.bindCityData(weatherData);
		}
	}
}
