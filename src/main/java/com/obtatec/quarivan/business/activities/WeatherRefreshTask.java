/*
 * Runnable that saves the city name from the activity's location holder into its city store, then
 * refreshes the activity's UI and weather view, in that order.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class WeatherRefreshTask implements Runnable {
	final ObviTecThemeStateListener owner;
	final boolean showToast;
	WeatherRefreshTask(ObviTecThemeStateListener owner, boolean showToast) {
		this.owner = owner;
		this.showToast = showToast;
	}
	
	@Override
    public void run() {
        String cityName = owner.activity.locationHolder.getCityName();
        owner.activity.cityStore.saveCity(cityName);
        owner.activity.refreshUi();
        owner.activity.refreshWeatherView();
        // The toast is shown only when the creator asked for it; the save and refresh steps run
        // either way.
        if (showToast) {
        	ToastUtils.showLong(R.string.weather_refresh_done_notice, owner.activity);
        }
    }
}
