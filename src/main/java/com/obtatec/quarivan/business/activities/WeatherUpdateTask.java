/*
 * Runnable that saves the city name from the activity's location holder into its city store. It
 * then refreshes the activity's UI and weather view, optionally toasting that the city update is
 * done.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class WeatherUpdateTask implements Runnable {
	final VideoStateListener owner;
	final boolean showToast;
	WeatherUpdateTask(VideoStateListener owner, boolean showToast) {
		this.owner = owner;
		this.showToast = showToast;
	}
	
	@Override
    public void run() {
        String cityName = owner.activity.locationHolder.getCityName();
        owner.activity.cityStore.saveCity(cityName);
        owner.activity.refreshUi();
        owner.activity.refreshWeatherView();
        // Only the toast depends on the flag; the save and both refreshes always run.
        if(showToast) {
        	ToastUtils.showLong(R.string.city_update_done_notice, owner.activity);
        }
    }      
}
