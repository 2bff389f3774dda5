/*
 * Keeps the main weather pages in step after a city is deleted. While mCityList still has entries,
 * the page elements are rebuilt; once it is empty, the pager is cleared and the empty-city view is
 * shown.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.CityListener;
import com.obtatec.framework.log.Logger;

class DeleteCityListener implements CityListener{

    final ObviTecWeatherActivity activity;

    DeleteCityListener(ObviTecWeatherActivity weatherActivity) {
        activity = weatherActivity;
    }

    public void onCityDeleted(String deleteCity, boolean isLocationCity) {
        Logger.verbose("ObviTecWeatherActivity", "deleteCity = " + deleteCity + ",isLocationCity= "+ isLocationCity);
        // The deleted city and its flag are only logged. The branch depends only on mCityList as
        // it stands when this is called.
        if (activity.mCityList.size() != 0) {
            activity.updatePageElements();
        } else {
            activity.mPagerAdapter.clearPages();
            activity.showEmptyCity();
        }
    }
}
