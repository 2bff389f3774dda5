/*
 * Turns a located province, city and district into a stored city name by trying several
 * CityDatabase lookups in turn, then hands district + "-" + result to
 * LocationManager.onCityResolved. The lookups use the district, then the district with a known
 * suffix cut off, then the city, then region lookups on the district and on the city. When every
 * lookup fails, or no location arrives, it reports a null city to the manager's callback and
 * clears the manager's locating flag itself.
 */
package com.obtatec.quarivan.framework.location;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.framework.city.CityDatabase;
import com.obtatec.framework.location.LocationInfo;
import com.obtatec.framework.location.LocationListener;
import com.obtatec.framework.location.Locator;
import com.obtatec.framework.log.Logger;

class CityLookupListener implements LocationListener {

    final LocationManager manager;

    CityLookupListener(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPreLocation() {}

    @Override
    public void onPostLocation(LocationInfo location) {
        if (location != null) {
            final CityDatabase instance = CityDatabase.getInstance();
            String cityId = instance.getCityNameInProvince(location.province, location.district);
            Logger.v("LocationManager", "onPostLocation province = " + location.province
                    + ", district = " + location.district + ", city = " + location.city);
            if (cityId == null) {
                Logger.v("LocationManager", "cityId == null");

                // 去掉区县后缀后重新查询
                if (location.district.contains(Locator.PRIMARY_DISTRICT_SUFFIX)) {
                    // split takes a regex and keeps only the text before the first match, so Foo +
                    // suffix + Bar becomes Foo; the primary suffix wins when both occur, and
                    // location.district is changed in place for every later step.
                    location.district = location.district.split(Locator.PRIMARY_DISTRICT_SUFFIX)[0];
                } else if (location.district.contains(Locator.SECONDARY_DISTRICT_SUFFIX)) {
                    location.district = location.district.split(Locator.SECONDARY_DISTRICT_SUFFIX)[0];
                }
                cityId = instance.getCityNameInProvince(location.province, location.district);
                if (cityId != null) {
                    manager.onCityResolved(location.district + "-" + cityId);
                } else {
                    // Looks up by city, yet the reported name still starts with the already
                    // trimmed district.
                    cityId = instance.getCityNameInProvince(location.province, location.city);
                    if (cityId != null) {
                        manager.onCityResolved(location.district + "-" + cityId);
                    } else {
                        Logger.v("LocationManager", "city = " + location.city + "district = "
                                + location.district);
                        // Region lookups run only when the name carries the region suffix, and the
                        // suffix is cut from district only after a hit; each hit returns early to
                        // skip the failure report below.
                        if (location.district.contains(Locator.REGION_SUFFIX)) {
                            Logger.v("LocationManager", "district ~~~~~~~~~~~~~~~~~~~");
                            cityId = instance.getCityIdInRegion(location.province, location.district);
                            if (cityId != null) {
                                location.district = location.district.split(Locator.REGION_SUFFIX)[0];
                                manager.onCityResolved(location.district + "-"
                                        + cityId);
                                return;
                            }
                        }

                        if (location.city.contains(Locator.REGION_SUFFIX)) {
                            Logger.v("LocationManager", "city ~~~~~~~~~~~~~~~~~~~");

                            cityId = instance.getCityIdInRegion(location.province, location.city);
                            if (cityId != null) {
                                manager.onCityResolved(location.district + "-" + cityId);
                                return;
                            }
                        }

                        // Reached only when every lookup misses; onCityResolved never ran, so
                        // locating is cleared here to let startLocating run again.
                        if (manager.callback != null) {
                            manager.callback.onCityChanged(null, false);
                        }
                        manager.locating = false;
                    }
                }
            } else {
                manager.onCityResolved(location.district + "-" + cityId);
            }
        } else {
            // No location at all: the same failure report, plus release when auto-locate is off,
            // as onCityResolved does.
            if (manager.callback != null) {
                manager.callback.onCityChanged(null, false);
            }
            manager.locating = false;
            if (!AppRuntime.getInstance().getConfigManager().isAutoLocate()) {
                manager.release();
            }
        }
    }
}
