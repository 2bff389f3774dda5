/*
 * After a city is deleted, rebuilds the weather pages if any cities remain; otherwise it refreshes
 * the page adapter and shows the empty state. The deleted key and the default-city flag are only
 * logged.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.framework.log.Logger;

/**
 * Callback for city deletion.
 */
class CityDeleteCallback implements com.obtatec.quarivan.data.DeleteCityListener {

    final ObviTecWeatherAmigoActivity activity;

    CityDeleteCallback(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityDeleted(String cityKey, boolean isDefaultCity) {
        Logger.verbose("ObviTecWeatherAmigoActivity", "deleteCity = " + cityKey
                + ",isLocationCity= " + isDefaultCity);
        if (activity.cityList.size() != 0) {
            activity.reloadPages();
        } else {
            activity.pageAdapter.refresh();
            activity.showEmptyState();
        }
    }
}
