/*
 * Handles the result of an automatic locate. When a city was found and it differs from before, it
 * loads that city's forecast on channel "2", and AutoLocationManager's AutoLocateCityCallback
 * receives the result. A null city returns before anything is logged.
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.forecast.SecondaryDispatcher;
import com.obtatec.quarivan.framework.location.CityCallback;
import com.obtatec.framework.log.Logger;

class AutoLocateCallback implements CityCallback {
    
    final AutoLocationManager owner;
    
    
    AutoLocateCallback(AutoLocationManager owner) {
        this.owner = owner;
    }
    
    
    @Override
    public void onLocated(String localCity, boolean isChange) {
        if (localCity == null) {
            return;
        }
        Logger.verbose("AutoLocationManager",
                "maincity = " + owner.settings.getMainCityProvince()
                        + ",localCity = "
                        + localCity);
        if (isChange) {
            ForecastDataManager.getInstance().dispatchLoad(localCity, "2", new SecondaryDispatcher(owner.cityCallback));
        }
    }
    
}
