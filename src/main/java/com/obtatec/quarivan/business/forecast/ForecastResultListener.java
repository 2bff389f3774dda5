/*
 * Receives the final per-city outcome from a dispatcher; source is null on failure.
 */
package com.obtatec.quarivan.business.forecast;

import com.weather.source.ForecastDataGroup;

public interface ForecastResultListener {
    void onResult(String cityCode, ForecastDataGroup source);
}
