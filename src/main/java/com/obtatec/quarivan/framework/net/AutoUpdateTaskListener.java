/*
 * Completion callback for the auto updater's forecast requests: every finished city, whether the
 * load succeeded or failed, is dropped from pendingCities, and the updater may then return to
 * IDLE.
 */
package com.obtatec.quarivan.framework.net;

import com.quarivan.library.data.ForecastDataGroup;
import com.obtatec.quarivan.business.b.ForecastLoadListener;
import com.obtatec.framework.log.Logger;

class AutoUpdateTaskListener implements ForecastLoadListener {
    
    final AutoUpdator2 owner;
    
    AutoUpdateTaskListener(AutoUpdator2 updater) {
        owner = updater;
    }
    
    @Override
    public void onForecastLoaded(String city, ForecastDataGroup weatherData) {
        // Success is judged only by whether a data group arrived; a null group still counts as
        // finished.
        Logger.V("Weather_AutoUpdate", "isSuceess = " + (weatherData != null)
                + ",whichCity = " + "," 
                + "thread name " + Thread.currentThread().getName());
        
        Logger.V("Weather_AutoUpdate", "before onTaskComplete "+AutoUpdator2.pendingCities.size());
        // Removal matches the city string by equals, so a city that was never pending is ignored;
        // resetStateIfIdle must follow so that state reflects the shorter list.
        AutoUpdator2.pendingCities.remove(city);
        Logger.V("Weather_AutoUpdate", "after onTaskComplete "+AutoUpdator2.pendingCities.size());
        owner.resetStateIfIdle();
    }
    
}
