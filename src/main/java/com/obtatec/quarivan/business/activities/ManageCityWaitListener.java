/*
 * Starts a ManageCityWaitTask on a new thread when a city is added, keeping the task in the
 * activity's shared dataHolder field.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.CityNameListener;

class ManageCityWaitListener implements CityNameListener {
	final ManageCityActivity activity;
	
	ManageCityWaitListener(ManageCityActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void onCityAdded(String cityName) {
    	// The old task is replaced only once isDone reports true; a city added while the previous
    	// wait is still running starts no task of its own.
    	if (activity.dataHolder != null) {
    		if (activity.dataHolder.isDone()) {
    			activity.dataHolder = new ManageCityWaitTask(activity, cityName);
    			new Thread(activity.dataHolder).start();
    		}
    	} else {
    		activity.dataHolder = new ManageCityWaitTask(activity, cityName);
    		new Thread(activity.dataHolder).start();
    	}
    }
}
