/*
 * Combines the range-change, drop and layout callbacks into one interface.
 */
package com.obtatec.quarivan.business.views;

public interface WeatherBlockCallback extends RangeChangeListener, ItemDropListener, BlockLayoutable {

}
