/*
 * Reacts to a city update by starting a weather load for that city when the network is connected,
 * or by showing a no-network toast otherwise. In both cases it then posts the activity's refresh
 * task.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.city.CityUpdateListener;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

class ForecastRefreshCallback implements CityUpdateListener {

    final ObviTecWeatherActivity activity;

    ForecastRefreshCallback(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    public void onCityUpdated( String city, boolean changed ) {
        if( DisplayUtils.isNetworkConnected(activity) ) {
            boolean locationChanged = changed;
            // A city the activity already holds is loaded with true as the second argument, even
            // when the update reports no change.
            if( activity.hasCity(activity, city) ) {
                locationChanged = true;
            }

            // The refresh type depends only on the changed flag: "3" when it is true and "5" when
            // it is false.
            if(changed) {
                activity.loadCityWeather(city, locationChanged, false,
                "3");
            } else {
                activity.loadCityWeather(city, locationChanged, false,
                    "5");
            }

        } else {
            activity.showToastMessage (R.string.net_unwork);
        }
        activity.postRefreshTask();
    }
}
