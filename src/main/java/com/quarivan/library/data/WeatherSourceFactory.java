/*
 * Creates a weather source and runs its load for the given request. The switch on the constant 1
 * always picks BeijingWeatherSource.
 */
package com.quarivan.library.data;

import android.content.Context;

public final class WeatherSourceFactory {

    private static final String TAG = "WeatherSourceFactory";

    private WeatherSourceFactory() {
    }

    /**
     * Returns null when the download inside load produces no bytes, so callers must handle a null
     * result.
     */
    public static WeatherData create(Context context, WeatherRequest params) {
        WeatherSourceBase source = createSource();
        return source.load(context, params);
    }

    private static WeatherSourceBase createSource() {
        switch (1) {
            case 0:
            case 1:
                return new BeijingWeatherSource();
            default:
                return null;
        }
    }

    public static enum StatisticsType {
        TYPE_AUTOMATIC,
        TYPE_MANUAL,
    }
}
