/*
 * Periodic update step that WidgetRefreshTrigger posts on DataService's handler.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.location.LocationManager;
import com.obtatec.quarivan.preferences.CityDataManager;
import com.obtatec.quarivan.preferences.CityItem;
import com.obtatec.quarivan.statistics.SettingKeyConstants;
import com.obtatec.quarivan.statistics.StatsFacade;
import com.obtatec.framework.network.NetworkCenter;

import java.util.List;

class UpdateDataTask implements Runnable {

    final DataService dataService;

    UpdateDataTask(DataService weatherService) {
        dataService = weatherService;
    }

    @Override
    public void run() {
        // Rereads the main city on every run, so changes made since the last heartbeat are picked
        // up.
        dataService.mainCity = dataService.cityStore.getMainCityPrefix();
        // With a non-empty main city, a stats action is recorded and every saved city is requested
        // with mode "1"; each result reaches CityDataListener.
        if (!dataService.mainCity.equals("")) {
            List<CityItem> cityList = CityDataManager.getInstance().getCityItems(
                    dataService);
            StatsFacade.recordAction(dataService, SettingKeyConstants.settingAu);
            for (CityItem cityItem : cityList) {
                String city = cityItem.getCity();
                dataService.updateCityData(city, cityItem.isLocalCity(), "1");
            }
        } else if (dataService.cityStore.isAutoLocate() && NetworkCenter.getInstance().isConnected()
                && !LocationManager.getInstance().isLocating()) {
            // Otherwise a location fix is requested only when auto-locate is on, the network is up
            // and no lookup is running; its result goes to LocalCityListener.
            LocationManager.getInstance().requestLocation(
                    dataService.localCityListener, true);
        }
    }

}
