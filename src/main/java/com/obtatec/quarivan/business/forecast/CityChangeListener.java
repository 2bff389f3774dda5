/*
 * Told the name of a city whose stored forecast changed.
 */
package com.obtatec.quarivan.business.forecast;

public interface CityChangeListener {

  void onCityChanged(String cityName);
}
