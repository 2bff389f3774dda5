/*
 * Callback receiving the city and current flag from notifyCityDeleted.
 */
package com.obtatec.quarivan.city;

public interface CityDeleteListener {

    public void onCityDeleted(String currentCity, boolean delete);

}
