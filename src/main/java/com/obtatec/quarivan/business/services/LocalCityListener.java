/*
 * Receives location results for DataService. A null city is ignored; otherwise the main-city value
 * is reread, and when updateWidget is true a forecast request for the located city is sent with
 * mode "2".
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.location.CityChangeCallback;
import com.obtatec.framework.log.Logger;

class LocalCityListener implements CityChangeCallback {

    final DataService dataService;

    LocalCityListener(DataService weatherService) {
        dataService = weatherService;
    }

    @Override
    public void onCityChanged(String localCity, boolean updateWidget) {
        if (null == localCity) {
            return;
        }
        dataService.mainCity = dataService.cityStore.getMainCityPrefix();
        Logger.V("DataService", "maincity = " + dataService.mainCity +
                ",localCity = " + localCity);
        if (updateWidget)
            dataService.updateCityData(localCity, true, "2");
    }
}
