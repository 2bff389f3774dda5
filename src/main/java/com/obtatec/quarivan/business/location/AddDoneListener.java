/*
 * Ends an automatic city add by clearing the owner's adding flag when the forecast load reports
 * back, whatever key or data it carries.
 */
package com.obtatec.quarivan.business.location;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;

class AddDoneListener implements LoaderCallback {

    final AutoAddCityManager owner;

    AddDoneListener(AutoAddCityManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(String key, WeatherData data) {
        owner.adding = false;
    }

}
