/*
 * Location result handler for DataService. On a non-null city it re-reads the service's main city,
 * and only when the city actually changed does it load weather for it with "2" as addr.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.location.LocationResultListener;

class CityCallback implements LocationResultListener {
    final DataService mService;

    CityCallback(DataService service) {
        mService = service;
    }

    @Override
    public void onCityChanged(String cityName, boolean isCityChanged) {
        if (cityName != null) {
            mService.mCurrentCity = mService.mCityStore.getMainCityProvinceAndCity();
            if (isCityChanged) {
                mService.loadWeather(cityName, true, "2");
            }
        }
    }
}
