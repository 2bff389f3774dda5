/*
 * Handles the forecast loaded after an automatic locate: when data arrived it calls
 * AppRuntime.forwardToService(true), and a null result is dropped without a retry.
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.weather.source.ForecastDataGroup;

class AutoLocateCityCallback implements ForecastResultListener {
    
    final AutoLocationManager owner;
    
    
    AutoLocateCityCallback(AutoLocationManager owner) {
        this.owner = owner;
    }
    
    
    @Override
    public void onResult(String city, ForecastDataGroup data) {
        if (data != null) {
            AppRuntime.getInstance().forwardToService(true);
        }
    }
    
}
