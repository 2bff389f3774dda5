package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.CityDataListener;

/**
 * Starts a CityLoadWaiter on a new thread when city data changes, unless one is already busy.
 */
class ForecastRetryCallback implements CityDataListener {

    final ObviTecWeatherActivity activity;

    ForecastRetryCallback(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged( String city ) {
        // Nothing is started while a forecast update is running anywhere in the app.
        if( !AppDataHolder.getInstance( ).isLoading() ) {
            // start a new update only when no earlier one is still running
            if( activity.locationTask != null ) {
                // An unfinished task is left running, and this change is dropped rather than
                // queued.
                if( activity.locationTask.isDone() ) {
                    activity.locationTask = new CityLoadWaiter(activity);
                    new Thread(activity.locationTask).start();
                }
            } else {
                activity.locationTask = new CityLoadWaiter(activity);
                new Thread(activity.locationTask).start();
            }
        }
    }

}
