/*
 * Location callback for ObviTecWeatherActivity: it records a stat event, then sends message 6 to
 * the activity handler when a city name arrived and message 5 when currentCity is null.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.framework.location.CityCallback;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class WeatherIconMapper implements CityCallback {
	final ObviTecWeatherActivity activity;
	
	WeatherIconMapper(ObviTecWeatherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLocated(String currentCity, boolean isLocated) {
		StatTracker.trackEvent(activity, ActionConstants.MUSIC_LIST_KEY);
		// isLocated is never read; only the null check on the city decides which message is sent.
		if (currentCity != null) {
			activity.mHandler.sendEmptyMessage(6);
		} else {
			activity.mHandler.sendEmptyMessage(5);
		}
	}
}
