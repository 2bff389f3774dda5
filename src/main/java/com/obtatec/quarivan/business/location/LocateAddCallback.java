/*
 * Receives the located city from the locating session that AutoLocationManager's runnables start.
 * For a successful result, it requests that city's forecast with remark "2", so LocateDoneListener
 * sees the outcome.
 */
package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.framework.location.LocationResultListener;

class LocateAddCallback implements LocationResultListener {
	
    final AutoLocationManager owner;

    LocateAddCallback(AutoLocationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCityChanged(String city, boolean success) {
        if (city != null) {
        	owner.appSettings.getMainCityProvinceAndCity();
            // A null city or a failed location requests no forecast.
            if (success) {
             	ForecastDataManager.getInstance().requestForecast(city, "2",
                        new CachedForecastLoader(owner.cityListener));
            }
        }

    }
}
