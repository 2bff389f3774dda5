/*
 * Creates the weather source and runs its load for the given parameters, returning null when the
 * download fails.
 */
package com.weather.source;

import android.content.Context;

public final class WeatherSourceFactory {

    private static final String TAG = "WeatherSourceFactory";

    private WeatherSourceFactory() {
    }
    
    public static ForecastDataGroup createSource(Context context, WeatherParams params) {
        Logger.logDebug(TAG, "params is " + params);
        return getDefaultSource().load(context, params);
    }

    private static WeatherSource getDefaultSource() {
        WeatherSource source = null;
        // The switch is on a constant, so the Beijing source is always the one chosen.
        switch (1) {
        case 0:
        case 1:
            source = new BeijingWeatherSource();
            break;
        }
        
        return source;
    }
}
