/*
 * Forecast load listener that ignores its constructor argument and every load result, so a load
 * completing with it triggers nothing.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.quarivan.library.data.ForecastDataGroup;
import com.obtatec.quarivan.business.b.ForecastLoadListener;

class NoopForecastCallback implements ForecastLoadListener {


    public NoopForecastCallback(final String name) {
    }

    @Override
    public void onForecastLoaded(String cityName, ForecastDataGroup result) {
    }

}
