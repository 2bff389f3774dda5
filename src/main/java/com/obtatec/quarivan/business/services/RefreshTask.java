/*
 * Refresh run on mHandler that re-reads the main city from storage. If a city is set, it logs a
 * stat event and requests a forecast for each stored city. Otherwise it may start automatic
 * location, whose result reaches CityCallback.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.network.NetworkCenter;

import java.util.List;

class RefreshTask implements Runnable {
    final DataService mService;

    RefreshTask(DataService service) {
        mService = service;
    }

    @Override
    public void run() {
        mService.mCurrentCity = mService.mCityStore.getMainCityProvinceAndCity();
        // An empty main city means none is set. Location then starts only when auto-locate is on,
        // a connection is up and no location run is in progress.
        if (!mService.mCurrentCity.equals("")) {
            List<City> cityList = CityDataController.getInstance().getCities(mService);
            StatTracker.trackEvent(mService, ActionConstants.SWITCH_RIGHT_KEY);

            for (City city : cityList) {
                String province_city = city.getCity();
                // A located city passes true as force, and this path passes "1" as addr.
                mService.loadWeather(province_city, city.isLocated(), "1");
            }

        } else if (mService.mCityStore.isAutoLocate() && NetworkCenter.getInstance().isConnected()
                && !CityLocationManager.getInstance().isRunning()) {
            // 开启定位
            CityLocationManager.getInstance().start(mService.mWeatherCallback, true);
        }
    }
}
