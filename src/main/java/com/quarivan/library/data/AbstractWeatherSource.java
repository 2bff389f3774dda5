/*
 * Template for weather sources: load fixes the order as build URL, download, then parse, and
 * subclasses supply only buildUrl and parse.
 */
package com.quarivan.library.data;

import android.content.Context;

/**
 * 抽象类，所有具体的实现由子类来实现
 * 
 */
abstract class AbstractWeatherSource {
    protected static final String SOURCE_CODE = "7";

    final ForecastDataGroup load(Context context, WeatherRequestParams params) {
        ForecastDataGroup result = null;

        String url = buildUrl(context, params);
        byte[] updateData = WeatherDownloader.downloadWeatherData(url);
        // When the download yields null, parse is skipped and load returns null.
        if (updateData != null) {
            result = parse(updateData);
        }

        return result;
    }

    /**
     * 解析源数据
     * 
     * @param bytes 源数据
     * @return ForecastDataGroup 解析结果
     */
    abstract ForecastDataGroup parse(byte[] bytes);

    // 生成下载地址
    abstract String buildUrl(final Context context, final WeatherRequestParams params);
}
