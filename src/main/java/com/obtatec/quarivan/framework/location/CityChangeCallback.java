/*
 * Gets the located city and whether it changed; a null city means failure.
 */
package com.obtatec.quarivan.framework.location;

public interface CityChangeCallback {
    void onCityChanged(String city, boolean isChanged);
}
