/*
 * Runs the delayed push-tag update that CityPushScheduler posts. On message 0 it takes the pending
 * deleted city and calls PushHelper.updateTags with that city and the main city read at that
 * moment, so only the latest main city gets tags.
 */
package com.obtatec.quarivan.baidupush;

import android.os.Handler;
import android.os.Message;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

class DelayedCityHandler extends Handler {
    final CityPushScheduler scheduler;
    
    DelayedCityHandler( CityPushScheduler scheduler ){
        this.scheduler = scheduler;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            WeatherPrefStorage config = AppDataHolder.getInstance().getSettings();
            String newCity = config.getMainCity();
            Logger.verbose("jdoe baidu ", "delete " + scheduler.pendingDeleteCity + ",add city " + newCity);
            String deleteCity = scheduler.pendingDeleteCity;
            // Cleared before updateTags, so a change scheduled afterward records its own deleted
            // city instead of reusing this one.
            scheduler.pendingDeleteCity = null;
            PushHelper.updateTags(AppConstants.appContext, deleteCity, newCity);
            break;
        default:
            break;
        }
    }

}
