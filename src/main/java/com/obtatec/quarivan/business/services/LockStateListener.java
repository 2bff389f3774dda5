/*
 * Refreshes widgets once the async load that DataService.initCities starts through
 * ForecastDataManager has finished.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.business.desktopwidget.WidgetRefresher;
import com.obtatec.quarivan.business.b.LoadCompleteListener;

class LockStateListener implements LoadCompleteListener {

    final DataService dataService;

    LockStateListener(DataService weatherService) {
        dataService = weatherService;
    }

    /** Refresh widget once loading has finished */
    @Override
    public void onLoadFinished() {
        // Both branches end in a refresh with true; the unlocked path goes through
        // requestWidgetUpdate, which also logs the lock state.
        if (dataService.isLocked()) {
            WidgetRefresher.refreshWidgets(dataService, true);
        } else {
            dataService
                    .requestWidgetUpdate(true);
        }
    }
}
