/*
 * Receives a fetch result on the fetch thread; null signals no usable data.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;

public interface ForecastCallback {

    void onForecastFetched(String city, WeatherData dataGroup);
}
