/*
 * Turns a JSON string into a WeatherCollection for a city. Each call builds a new
 * BeiJingSourceImpl and hands the data, context and city to its getData.
 */
package com.obvitec.weather.data;

import android.content.Context;
import android.util.Log;

import com.obvitec.weather.abstracts.WeatherSource;
import com.obvitec.weather.beijing.BeiJingSourceImpl;

/**
 * 获取数据服务的功能类
 * */
public final class WeatherSourceFactory2 {

    private static final String TAG = "Weather_WeatherSourceFactory";

    private WeatherSourceFactory2() {

    }

    /**
     * 获取对应城市的天气数据
     * @param context context
     * @param jsonData jsonData
     * @param city city 对应的城市名称
     * @return WeatherCollection 天气数据
     */
    public static WeatherCollection getWeather(Context context, String jsonData, String city) {
        Log.d(TAG, "msg = " + jsonData);
        return createWeatherSource().getData(jsonData, context, city);
    }

    /**
     * 创建天气的源
     * @return WeatherSource 该WeatherSource
     */
    private static WeatherSource createWeatherSource() {
        WeatherSource weatherSource = null;
        // The switch value is the constant 1, so the case 1 branch is always taken and the default
        // branch never runs.
        switch (1) {
            case 0:
            case 1:
                weatherSource = new BeiJingSourceImpl();
                break;
            default:
                break;
        }
        return weatherSource;
    }
}
