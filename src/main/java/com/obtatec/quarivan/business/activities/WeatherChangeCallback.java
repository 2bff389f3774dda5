/*
 * Forwards WeatherCallback change notices to ObviTecWeatherActivity by calling scheduleUpdateUI;
 * all handling of the change is left to that method.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.WeatherCallback;

class WeatherChangeCallback implements WeatherCallback {
	final ObviTecWeatherActivity activity;
	
	WeatherChangeCallback(ObviTecWeatherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void notifyChange() {
		activity.scheduleUpdateUI();
	}

}
