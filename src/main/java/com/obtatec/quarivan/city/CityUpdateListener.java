/*
 * Callback receiving the city and located flag from notifyCityUpdated.
 */
package com.obtatec.quarivan.city;

public interface CityUpdateListener {
    void onCityUpdated(String city, boolean located);
}
