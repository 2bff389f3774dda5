/*
 * Template for a weather source: load builds the URL through the subclass, downloads the bytes,
 * and hands them to the subclass parser, returning null when the download yields no data.
 */
package com.quarivan.library.data;

import android.content.Context;

abstract class WeatherSourceBase {

    protected static final String DEFAULT_SOURCE_ID = "7";

    final WeatherData load(Context context, WeatherRequest request) {
        String url = buildRequestUrl(context, request);
        byte[] data = WeatherDownloader.downloadWeatherData(url);
        return data != null ? parse(data) : null;
    }

    abstract String buildRequestUrl(Context context, WeatherRequest request);

    abstract WeatherData parse(byte[] data);
}
