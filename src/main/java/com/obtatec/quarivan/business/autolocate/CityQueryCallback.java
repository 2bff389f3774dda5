/*
 * Receives the forecast result for a city requested by AutoAddCityManager and clears the manager's
 * locating flag whether or not data arrived, so isLocating reports false again.
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.obtatec.framework.log.Logger;
import com.weather.source.ForecastDataGroup;

class CityQueryCallback implements ForecastResultListener {
    
    final AutoAddCityManager manager;
    
    
    CityQueryCallback(AutoAddCityManager manager) {
        this.manager = manager;
    }
    
    
    @Override
    public void onResult(String city, ForecastDataGroup data) {
        Logger.verbose("AutoAddCityManager", "onComplete = " + city + "," + data);
        manager.locating = false;
    }
    
}
