/*
 * Holds the single ForecastDataManager, built when this class is first initialized by getInstance.
 */
package com.obtatec.quarivan.business.forecast;

final class ForecastDataManagerHolder {
  static final ForecastDataManager instance = new ForecastDataManager();

  private ForecastDataManagerHolder() {
  }
}
