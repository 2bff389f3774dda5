/*
 * Handler that passes city-update messages to ManageCityActivity's list, holding the activity only
 * through a WeakReference so that a queued message does not keep it alive.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Handler;
import android.os.Message;

import com.obtatec.framework.log.Logger;

import java.lang.ref.WeakReference;

class CityItemCallback extends Handler {
	private final WeakReference activityRef;
	
	CityItemCallback(ManageCityActivity activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
    public void handleMessage(Message msg) {
		ManageCityActivity activity = (ManageCityActivity)activityRef.get();
		// Once the activity has been collected, pending messages are dropped without any action.
		if (activity == null) {
			return;
		} 
		
        switch (msg.what) {
            case 1:
                String updatedCity = (String)msg.obj;
                Logger.verbose("ManageCityActivity", "update city name is " + updatedCity);
                activity.refreshCities(updatedCity);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
