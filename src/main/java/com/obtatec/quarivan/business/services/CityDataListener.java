/*
 * Receives forecast results for every request DataService makes.
 */
package com.obtatec.quarivan.business.services;

import com.quarivan.library.data.ForecastDataGroup;
import com.obtatec.quarivan.business.b.ForecastLoadListener;
import com.obtatec.quarivan.framework.HeartManager;

class CityDataListener implements ForecastLoadListener {

    final DataService dataService;

    CityDataListener(DataService weatherService) {
        dataService = weatherService;
    }

    /** Refreshes the widgets when data was loaded */
    @Override
    public void onForecastLoaded(String city, ForecastDataGroup data) {
        // A null group counts as a failed load: HeartManager is passed false and the widgets are
        // left as they are; any data triggers a refresh marked as changed.
        HeartManager.getInstance().setResumeOnNetwork(data != null);
        if (data != null) {
            dataService.updateWidgets(true);
        }
    }
}
