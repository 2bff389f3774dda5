package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.city.CityDeleteListener;

/**
 * After a delete, refreshes the views while cities remain, and adds the placeholder city once the list
 * is empty.
 */
class CityListCallback implements CityDeleteListener {
    final ObviTecWeatherActivity activity;

    CityListCallback(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityDeleted( String listChanged, boolean changed ) {
        if (activity.cityList.size() != 0) {
            activity.postRefreshTask();
        } else {
            // The adapter is told first so the list shows no deleted rows under the empty view.
            activity.cityPagerAdapter.notifyDataSetChanged();
            activity.addPlaceholderCity();
        }
    }
}
