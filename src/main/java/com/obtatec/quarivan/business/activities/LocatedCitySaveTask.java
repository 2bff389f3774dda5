/*
 * Runnable that saves the city name from the activity's location holder into its city store. It
 * then refreshes the activity's UI and city view, and can also toast that the city update
 * finished.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class LocatedCitySaveTask implements Runnable {
	final VideoPlaybackListener owner;
	final boolean showToast;
	LocatedCitySaveTask(VideoPlaybackListener owner, boolean showToast) {
		this.owner = owner;
		this.showToast = showToast;
	}
	
	@Override
    public void run() {
        String cityName = owner.activity.locationHolder.getCityName();
        owner.activity.cityStore.saveCity(cityName);
        owner.activity.refreshUi();
        owner.activity.refreshCityView();
        // The toast is optional; the save and the refreshes always run.
        if (showToast) {
        	ToastUtils.showLong(R.string.city_update_done_notice, owner.activity);
        }
    }
}
