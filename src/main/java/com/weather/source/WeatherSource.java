/*
 * Defines the request steps for a weather source: subclasses build the URL and parse the bytes,
 * while load fixes the order of build, download and parse.
 */
package com.weather.source;

import android.content.Context;

abstract class WeatherSource {

    protected static final String DEFAULT_SOURCE_ID = "7";

    abstract String buildRequestUrl(Context context, WeatherParams params);

    abstract ForecastDataGroup parseResult(byte[] data);

    final ForecastDataGroup load(Context context, WeatherParams params) {
        String url = buildRequestUrl(context, params);
        byte[] buffer = WeatherDownloader.download(url);
        // A failed download returns null without calling parseResult, so parsers never receive
        // null data.
        if (buffer != null) {
            return parseResult(buffer);
        } else {
            return null;
        }
    }

}
