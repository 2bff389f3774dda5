/*
 * DataService.onCreate registers it with CityDataManager and onDestroy removes it; each main-city
 * change triggers a widget refresh marked as changed.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.preferences.MainCityChangeCallback;
import com.obtatec.framework.log.Logger;

class MainCityObserver implements MainCityChangeCallback {

    final DataService dataService;

    MainCityObserver(DataService weatherService) {
        dataService = weatherService;
    }


    /**
     * Refreshes the widgets of the data service
     */
    @Override
    public void onMainCityChanged() {
        Logger.V("DataService", "onMainCityChange ");
        dataService.updateWidgets(true);
    }

}
