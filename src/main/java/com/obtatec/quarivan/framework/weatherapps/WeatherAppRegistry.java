/*
 * Supplies a fixed list of weather-related apps to the AppListProvider base class through one
 * shared instance, and routes the base class's log messages to Logger under a fixed tag.
 */
package com.obtatec.quarivan.framework.weatherapps;

import com.obtatec.framework.log.Logger;
import com.obtatec.framework.AppItem;
import com.obtatec.framework.AppListProvider;
import com.obtatec.framework.component.AppComponents;

public class WeatherAppRegistry extends AppListProvider {

    /**
     * Returns the one instance held by WeatherAppRegistryHolder, created when that holder class is
     * first used.
     */
    public static WeatherAppRegistry getInstance() {
        return WeatherAppRegistryHolder.INSTANCE;
    }

    @Override
    protected void log(String log) {
        Logger.v("WeatherAppRegistry", log);
    }

    @Override
    protected AppItem[] getKnownApps() {
        // Builds a new array of seventeen entries on every call, each pairing a display label with
        // a package-style name; the trailing comma adds no element.
        return new AppItem[]{
                AppItem.create("墨迹天气", "com.moji.mjweather"),
                AppItem.create("QQ", "com.tencent.mobileqq"),
                AppItem.create("天气通", "sina.mobile.tianqitong"),
                AppItem.create("2345天气王", "com.tianqi2345"),
                AppItem.create("中央天气预报", "com.nineton.weatherforecast"),
                AppItem.create("ami天气", "com.obtatec.quarivan"),
                AppItem.create("最美天气", "com.icoolme.android.weather"),
                AppItem.create("易天气", "com.obtatec.aora.weather"),
                AppItem.create("手机天气", "com.cmcc.nqweather"),
                AppItem.create("天气预报youba", "com.youba.WeatherForecast"),
                AppItem.create("城市天气预报", "com.yulin.android.CityWeather"),
                AppItem.create("天气预报", "com.accuweather.android"),
                AppItem.create("即时天气", "com.dotools.weather"),
                AppItem.create("懒人天气", "com.easylife.weather"),
                AppItem.create("知趣天气", "com.metek.zqWeather"),
                AppItem.create("下雨了", "com.cloudtech.weatherradar"),
                AppItem.create("中国天气通", "com.pmsc.chinaweather"),

        };
    }
}
