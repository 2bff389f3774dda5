/*
 * Receives a query result; QueryTask sets available to false exactly when condition is null.
 */
package com.obtatec.amiweatherlock.weather;

public interface WeatherCallback {
    void onResult(WeatherCondition condition, boolean available);
}
