package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.CityDataListener;

/**
 * Starts a CityUpdateTask on a new thread when city data changes, unless one is already busy.
 */
class ForecastRetryCallback implements CityDataListener {

    final ObviTecWeatherActivity activity;

    ForecastRetryCallback(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged( String city ) {
        // Nothing is started while a forecast update is running anywhere in the app.
        if( !AppDataHolder.getInstance( ).isUpdatingForecast() ) {
            // start a new update only when no earlier one is still running
            if( activity.updateTask != null ) {
                // An unfinished task is left running, and this change is dropped rather than
                // queued.
                if( activity.updateTask.isFinished() ) {
                    activity.updateTask = new CityUpdateTask(activity);
                    new Thread(activity.updateTask).start();
                }
            } else {
                activity.updateTask = new CityUpdateTask(activity);
                new Thread(activity.updateTask).start();
            }
        }
    }

}
