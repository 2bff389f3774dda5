/*
 * Reacts to a city being added to the weather activity. When the network is up, it refreshes that
 * city's page; otherwise it shows a no-network toast. In both cases it then refreshes the page
 * elements.
 */
package com.obtatec.quarivan.business.activities;

import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.callback.CityStateCallback;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

class ObviTecCityAddListener implements CityStateCallback {
	final ObviTecWeatherActivity activity;

	ObviTecCityAddListener(ObviTecWeatherActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onCityStateChanged(String addedCity, boolean isLocationCity) {
    Logger.v("ObviTecWeatherActivity", "addedCity = " + addedCity + ",isLocationCity = " + isLocationCity);
    if (DisplayUtils.isNetworkConnected(activity)) {
      // locationCity is true if the activity already holds location info for the city, and
      // otherwise takes the callback's flag. The "3" or "5" argument below depends on the
      // callback's flag alone.
      boolean locationCity = activity.isCityLocationInfoExist(activity, addedCity) ? true : isLocationCity;
      if (isLocationCity) {
        activity.updateWeatherPage(addedCity, locationCity, false, "3");
      } else {
        activity.updateWeatherPage(addedCity, locationCity, false, "5");
      }
    } else {
      activity.showToast(R.string.no_net, Toast.LENGTH_SHORT);
    }
    activity.updatePageElements();
  }
}
