/*
 * Closes WeatherSharedActivity once a share request completes. A failed request leaves the
 * activity open, because requestException does nothing.
 */
package com.obtatec.quarivan.business.share;

import com.obtatec.quarivan.business.share.ISharedWeather.SendRequestListener;

class WeatherShareRequestListener implements SendRequestListener {

    final WeatherSharedActivity activity;

    WeatherShareRequestListener(final WeatherSharedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        activity.finish();
    }

    @Override
    public void requestException() {

    }
}
