/*
 * On each added city, starts a TimerHelper on a new thread unless AppRuntime's pending flag is
 * set. activity.mTimerHelper is replaced only when it is null or reports finished, so a helper
 * that is still running is never doubled from here.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.data.CityNameListener;

class WeatherUpdateListener implements CityNameListener{
    final ObviTecWeatherActivity activity;

    WeatherUpdateListener(ObviTecWeatherActivity ObviTecWeatherActivity) {
        activity = ObviTecWeatherActivity;
    }
    
    @Override
    public void onCityAdded(String city) {
        if (!AppRuntime.getInstance().isPendingFlag()) {
            // A helper that is not yet finished is left alone, and this added city starts nothing.
            if (activity.mTimerHelper != null) {
                if (activity.mTimerHelper.isFinished()) {
                    activity.mTimerHelper = new TimerHelper(activity);
                    new Thread(activity.mTimerHelper).start();
                } 
            } else {
                activity.mTimerHelper = new TimerHelper(activity);
                new Thread(activity.mTimerHelper).start();
            }
        }
    }

}
