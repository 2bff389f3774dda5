/*
 * Load callback that ignores its constructor argument and does nothing when loading finishes.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;

class NoopCityListener implements LoaderCallback {

    public NoopCityListener(final String name) {
    }

    @Override
    public void onLoaded(final String cityName, final WeatherData data) {

    }
}
