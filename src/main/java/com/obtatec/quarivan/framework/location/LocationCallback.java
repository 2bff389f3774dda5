/*
 * Receives the locator's result and tries, in a fixed order, to turn province, district and city
 * names into a city id from CityDatabase. First it looks up province plus district, then the
 * district with its urban or plain district suffix removed, then province plus city. Last it
 * searches the province for a district or city name carrying the county suffix. On a hit it calls
 * applyCity with "district-id"; when every step fails, or the result is null, it tells the
 * listener with a null city and clears locating.
 */
package com.obtatec.quarivan.framework.location;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.framework.location.LocationInfo;
import com.obtatec.framework.location.LocationListener;
import com.obtatec.framework.location.Locator;

/**
 * <p>类描述:定位结果回调，将定位到的省、市、区县转换为城市后交给CityLocationManager
 */
class LocationCallback implements LocationListener { 

    final CityLocationManager manager;

    LocationCallback(CityLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLocationResult(LocationInfo location) { 
        // A null result also releases the locator when auto-location is off; the unresolved case
        // further down does not.
        if (location != null) {
            CityDatabase cityDatabase = CityDatabase.getInstance();
            String id = cityDatabase.getCityId(location.province, location.district);
            if (id == null) {
                // 去掉区县名的后缀后重新查询
                if (location.district.contains(Locator.URBAN_DISTRICT_SUFFIX)) {
                    String[] districts = location.district.split(Locator.URBAN_DISTRICT_SUFFIX);
                    location.district = districts[0];
                } else if (location.district.contains(Locator.DISTRICT_SUFFIX)) {                           
                    String[] districts = location.district.split(Locator.DISTRICT_SUFFIX);
                    location.district = districts[0];
                }
                id = cityDatabase.getCityId(location.province, location.district);
                if (id != null) {
                    // The prefix is the shortened district, so the saved and reported name lacks
                    // the suffix.
                    manager.applyCity(location.district + "-" + id);
                } else {
                    // 通过城市判断
                    id = cityDatabase.getCityId(location.province, location.city);
                    if (id != null) {
                        manager.applyCity(location.district + "-" + id);
                    } else {
                        // 区县名或城市名带后缀时，在本省内查找
                        if (location.district.contains(Locator.COUNTY_SUFFIX)) {
                            // The search gets the full district name with its suffix; the name is
                            // shortened only after the search succeeds.
                            String cityid = cityDatabase.findCityIdInProvince(location.province, location.district);
                            if (cityid != null) {
                                String[] districts = location.district.split(Locator.COUNTY_SUFFIX);
                                location.district = districts[0];
                                manager.applyCity(location.district + "-" + cityid);
                                return;
                            }
                        }
                        if (location.city.contains(Locator.COUNTY_SUFFIX)) {
                            String cityid = cityDatabase.findCityIdInProvince(location.province, location.city);
                            if (cityid != null) {
                                manager.applyCity(location.district + "-" + cityid);
                                return;
                            }
                        }
                        if (manager.listener != null) {
                            manager.listener.onCityChanged(null, false);
                        }
                        manager.locating = false;
                    }
                }
            } else {
                manager.applyCity(location.district + "-" + id);
            }
        } else {
            if (manager.listener != null) {
                manager.listener.onCityChanged(null, false);
            }
            manager.locating = false;
            if (!AppDataHolder.getInstance().getSettings().isAutoLocate()) {
                manager.release();
            }
        }
    }

    @Override
    public void onLocateStart() {

    }
}
