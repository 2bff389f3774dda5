/*
 * Holds the single ForecastTable, built when this class first initializes.
 */
package com.weather.db;

final class ForecastTableHolder {
   static final ForecastTable INSTANCE = new ForecastTable();

   private ForecastTableHolder() {
   }
}
