/*
 * Turns a city change into handler message 4 with the city name as obj, so the activity handles it
 * on its handler's thread rather than on the caller's.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.forecast.CityChangeCallback;

class WeatherMessageCallback implements CityChangeCallback {
	final ObviTecWeatherActivity activity;

	WeatherMessageCallback(final ObviTecWeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCityChanged(final String cityName) {
		final Message message = activity.mHandler.obtainMessage(4);
		message.obj = cityName;
		message.sendToTarget();
	}
}
