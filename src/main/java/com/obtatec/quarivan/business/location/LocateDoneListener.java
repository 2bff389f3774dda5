/*
 * Turns the data service on in AppDataHolder once a located city's forecast arrives with data. A
 * null result changes nothing.
 */
package com.obtatec.quarivan.business.location;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.LoaderCallback;

class LocateDoneListener implements LoaderCallback {
	
    final AutoLocationManager owner;

    LocateDoneListener(AutoLocationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(String key, WeatherData data) {
        if (data != null) {
        	
            AppDataHolder.getInstance().setDataServiceEnabled(true);

        }
    }

}
