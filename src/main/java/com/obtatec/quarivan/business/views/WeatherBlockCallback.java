/*
 * Combines the range-change, drawing and layout callbacks into one interface.
 */
package com.obtatec.quarivan.business.views;

public interface WeatherBlockCallback extends RangeChangeListener, BlockDrawable, BlockLayoutable {

}
