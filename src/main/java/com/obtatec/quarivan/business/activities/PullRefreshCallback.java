/*
 * Forwards every city-list change to the activity's refreshCityList, with no filtering.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.city.CityListChangeListener;

class PullRefreshCallback implements CityListChangeListener {
    final ObviTecWeatherActivity activity;

    PullRefreshCallback(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListChanged() {
        activity.refreshCityList();
    }
}
