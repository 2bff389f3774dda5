package com.obtatec.quarivan.business.activities;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;

class PrewarningDataListener implements LoaderCallback {

	final PrewarningActivity activity;

	PrewarningDataListener(PrewarningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(String cityId, WeatherData weatherData) {
		// Null data closes the screen. Otherwise the data is stored first so that loadWeather sees
		// it.
		if (weatherData != null) {
			activity.cityData = weatherData;
			activity.loadWeather();
		} else {
			activity.finish();
		}
	}
}
