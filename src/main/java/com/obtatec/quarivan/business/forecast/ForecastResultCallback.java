/*
 * Receives a task's raw result on its worker thread; source is null on failure.
 */
package com.obtatec.quarivan.business.forecast;

import com.weather.source.ForecastDataGroup;

public interface ForecastResultCallback {
    void onResult(String cityCode, ForecastDataGroup source);
}
