/*
 * Turns a location result into a city string of the form name-code and hands it to
 * CityLocationManager.onCityResolved. It tries an exact district code first, then an exact city code,
 * then fuzzy lookups. When every lookup misses, or the result is null, it reports a null city to
 * the manager's callback. It also clears the manager's locating flag itself, so a new search can
 * start. onNoResult does nothing and leaves the manager's state as it was.
 */
package com.obtatec.quarivan.framework.location;

import com.obtatec.quarivan.framework.city.CityDatabase;
import com.obtatec.framework.location.BaseLocation;
import com.obtatec.framework.location.LocationListener2;
import com.obtatec.framework.location.LocationResult;
import com.obtatec.framework.log.Logger;

class CityLocateListener implements LocationListener2 {

    final CityLocationManager manager;

    CityLocateListener(CityLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNoResult() {
    }

    @Override
    public void onResult(LocationResult result) {
        if (result != null) {
            CityDatabase cityDb = CityDatabase.getInstance();
            // Exact province and district match comes first; a hit is reported as the district
            // name, a hyphen and the code.
            String cityId = cityDb.findCityCode(result.province, result.district);
            if (cityId == null) {
                Logger.v("LocationManager", "cityId == null");

                // Second try keeps the province but uses the city, and a hit reports the city name
                // instead of the district.
                String cityfuzzyId = cityDb.findCityCode(result.province, result.city);

                if (cityfuzzyId != null) {
                    manager.onCityResolved(result.city + "-" + cityfuzzyId);
                } else {
                    Logger.v("LocationManager", "city = " + result.city
                            + "district = " + result.district);

                    // Fuzzy lookups run only for names containing BaseLocation.ERROR_TEXT,
                    // district before city; each hit returns at once, so the failure report below
                    // is skipped.
                    if (result.district.contains(BaseLocation.ERROR_TEXT)) {
                        Logger.v("LocationManager", "district ~~~~~~~~~~~~~~~~~~~");
                        String fuzzyId = cityDb.findFuzzyCityCode(result.province, result.district);

                        if (fuzzyId != null) {
                            manager.onCityResolved(result.district + "-" + fuzzyId);

                            return;
                        }
                    }

                    if (result.city.contains(BaseLocation.ERROR_TEXT)) {
                        Logger.v("LocationManager", "city ~~~~~~~~~~~~~~~~~~~");
                        String fuzzyId = cityDb.findFuzzyCityCode(result.province, result.city);

                        if (fuzzyId != null) {
                            manager.onCityResolved(result.city + "-" + fuzzyId);

                            return;
                        }
                    }

                    // All lookups missed: report null with changed false, then clear locating so
                    // startLocating accepts the next request.
                    if (manager.callback != null) {
                        manager.callback.onLocated(null, false);
                    }

                    manager.locating = false;
                }
            } else {
                manager.onCityResolved(result.district + "-" + cityId);
            }
        } else {
            if (manager.callback != null) {
                manager.callback.onLocated(null, false);
            }

            manager.locating = false;
        }

    }

}
