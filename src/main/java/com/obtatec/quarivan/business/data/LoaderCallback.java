/*
 * Receives each fetch result from a loader, with a null forecast on failure or cancellation.
 */
package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.WeatherData;

public interface LoaderCallback {
    void onLoaded(String targetStr, WeatherData forecast);
}
