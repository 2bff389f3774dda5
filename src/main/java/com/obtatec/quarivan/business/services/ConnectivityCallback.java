/*
 * City refresh listener that asks DataService to refresh widgets asynchronously; onCreate
 * registers it and onDestroy removes it.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.city.CityRefreshListener;

class ConnectivityCallback implements CityRefreshListener {
    final DataService mService;

    ConnectivityCallback(DataService service) {
        mService = service;
    }

    @Override
    public void onRefresh() {
        mService.updateWidgets(true);
    }
}
