/*
 * Receives each result on the app handler thread, null when the fetch failed.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;

public interface ForecastLoadListener {
    void onForecastLoaded(String city, WeatherData data);
}
