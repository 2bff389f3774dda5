/*
 * Notified once per finished search with the city, or null on failure.
 */
package com.obtatec.quarivan.framework.location;

public interface CityCallback {

    void onLocated(String cityName, boolean cityChanged);

}
