/*
 * Registered with ForecastDataManager, which passes it the key of each changed city.
 */
package com.obtatec.quarivan.business.data;

public interface ForecastObserver {

    void onForecastChanged(String targetStr);

}
