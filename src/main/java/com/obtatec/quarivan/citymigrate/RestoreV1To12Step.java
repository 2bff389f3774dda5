/*
 * Copies the city list, the local city and the location index from the legacy preference layout
 * into the layout PrefCityStore writes. Both stores open the same preference file, so saveCities
 * overwrites the citynames value that getCities has just read.
 */
package com.obtatec.quarivan.citymigrate;

import android.content.Context;

import com.obtatec.framework.log.Logger;

import java.util.ArrayList;

/**
 * Restore city info.
 */
public class RestoreV1To12Step implements RestoreStep {
    private static final String LOG_TAG = "Weather_v1.0To1.2";

    @Override
    public void run(Context context) {
        Logger.verbose(LOG_TAG, "startRestore");
        LegacyCityStore legacyCityStore = new LegacyCityStore(context);
        CityStore prefCityStore = new PrefCityStore(context);
        ArrayList<CityEntry> cities = legacyCityStore.getCities();
        CityEntry localCity = legacyCityStore.getLocalCity();
        int locationIndex = legacyCityStore.getLocationIndex();
        prefCityStore.saveCities(cities, localCity, locationIndex);
    }
}
