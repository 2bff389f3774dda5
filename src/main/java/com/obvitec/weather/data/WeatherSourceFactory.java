/*
 * Obtains a city's CityWeather by creating a WeatherSource and calling its getData with the city,
 * the context and city_id. The switch in createSource is on the constant 1, so every call builds a
 * new BeiJingSourceImpl and the branch that yields null is never taken. Nothing is cached between
 * calls.
 */
package com.obvitec.weather.data;

import android.content.Context;
import android.util.Log;

import com.obvitec.weather.abstracts.WeatherSource;
import com.obvitec.weather.beijing.BeiJingSourceImpl;

/** @ClassName: WeatherSourceFactory
 *  @Description: 这个类用来创建WeatherSource实例并获取城市的天气数据。
 */
public final class WeatherSourceFactory { 

    private static final String TAG = "Weather_WeatherSourceFactory";

    private WeatherSourceFactory() {
        
    }
    
    public static CityWeather getForecast(Context context, String city, String city_id) {
    	Log.d(TAG, "msg = " + city);
        return createSource().getData(city, context, city_id);
    }
    
    private static WeatherSource createSource() {
        WeatherSource weatherSource = null;
        // 当前固定使用BeiJingSourceImpl数据源
        switch (1) {
        case 0:
        case 1:
            weatherSource = new BeiJingSourceImpl();
            break;
        default:
            weatherSource = null;
            break;
        }
        return weatherSource;
    }
}
