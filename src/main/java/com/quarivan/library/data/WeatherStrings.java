/*
 * Holds text read from the application Context's string resources in static fields, so
 * AppContextHolder.appContext must already be set when this class is first used. The field
 * initializers supply the first values when the class loads. reset reads every field again and
 * also rewrites the shared text fields of WeatherTextFormatter. After reset, each value reflects what the
 * Context and the unit setting give at that moment.
 */
package com.quarivan.library.data;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.framework.component.AppContextHolder;

public final class WeatherStrings {

    /**
     * Each initializer runs once, when the class loads; the field keeps that value until reset
     * assigns it again.
     */
    static String textResource1 = AppContextHolder.appContext
            .getString(R.string.modified_weather_state_prefix);

    static String textResource2 = AppContextHolder.appContext.getString(R.string.paterent_baoxue);

    static String textResource3 = AppContextHolder.appContext
            .getString(R.string.paterent_bingbao);

    static String textResource4 = AppContextHolder.appContext
            .getString(R.string.paterent_dabaoyu);

    static String textResource5 = AppContextHolder.appContext
            .getString(R.string.paterent_baoyu);

    static String textResource6 = AppContextHolder.appContext
            .getString(R.string.paterent_daxue);

    static String textResource7 = AppContextHolder.appContext
            .getString(R.string.paterent_dayu);

    static String textResource8 = AppContextHolder.appContext
            .getString(R.string.paterent_dongyu);

    static String textResource9 = AppContextHolder.appContext
            .getString(R.string.paterent_duoyun);

    static String textResource10 = AppContextHolder.appContext
            .getString(R.string.paterent_fucheng);

    static String textResource11 = AppContextHolder.appContext
            .getString(R.string.paterent_leizhenyu);

    static String textResource12 = AppContextHolder.appContext
            .getString(R.string.paterent_mai);

    static String textResource13 = AppContextHolder.appContext
            .getString(R.string.paterent_nongwu);

    static String textResource14 = AppContextHolder.appContext
            .getString(R.string.paterent_qiangshachenbao);

    static String textResource15 = AppContextHolder.appContext
            .getString(R.string.paterent_qingwu);

    static String textResource16 = AppContextHolder.appContext
            .getString(R.string.paterent_qin);

    static String textResource17 = AppContextHolder.appContext
            .getString(R.string.paterent_shachenbao);

    static String textResource18 = AppContextHolder.appContext
            .getString(R.string.paterent_shuangdong);

    static String textResource19 = AppContextHolder.appContext
            .getString(R.string.paterent_tedabaoyu);

    static String textResource20 = AppContextHolder.appContext
            .getString(R.string.paterent_wu);

    static String textResource21 = AppContextHolder.appContext
            .getString(R.string.paterent_xiaoxue);

    static String textResource22 = AppContextHolder.appContext
            .getString(R.string.paterent_xiaoyu);

    static String textResource23 = AppContextHolder.appContext
            .getString(R.string.paterent_yan);

    static String textResource24 = AppContextHolder.appContext
            .getString(R.string.paterent_yangsha);

    static String textResource25 = AppContextHolder.appContext
            .getString(R.string.paterent_yin);

    static String textResource26 = AppContextHolder.appContext
            .getString(R.string.paterent_yujiaxue);

    static String textResource27 = AppContextHolder.appContext
            .getString(R.string.paterent_zhenyu);

    static String textResource28 = AppContextHolder.appContext
            .getString(R.string.paterent_zhongxue);

    static String textResource29 = AppContextHolder.appContext
            .getString(R.string.paterent_zhongyu);

    static String textResource30 = AppContextHolder.appContext
            .getString(R.string.paterent_zhenxue);

    /**
     * Reassigns all thirty fields using the same resource ids as their initializers, so after a
     * call each field matches what a fresh class load would produce.
     */
    public static void reset() {

        // Each getString call is independent of the others, so the order of the assignments in
        // reset does not change any result.
        textResource1 = AppContextHolder.appContext.getString(R.string.modified_weather_state_prefix);

        // WeatherText初始化
        WeatherTextFormatter.unknownText = AppContextHolder.appContext.getString(R.string.message_unknow);
        // WeatherTextFormatter's fields are written directly here, so any code that reads WeatherTextFormatter sees
        // the new text as soon as reset returns.
        WeatherTextFormatter.percentFormat = AppContextHolder.appContext.getString(R.string.weather_shidu_trans);
        WeatherTextFormatter.unitSuffix = AppContextHolder.appContext.getString(R.string.wind_power_unit);
        // Chosen from the Fahrenheit setting instead of from a resource, so the value set here
        // reflects the setting at the time of the most recent reset call.
        WeatherTextFormatter.temperatureUnit = AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit() ? "\u2109"
                : "\u2103";
        WeatherTextFormatter.placeholderText = AppContextHolder.appContext
                .getString(R.string.weather_status_trans);

        // From here on the fields are reread in declaration order. A new field added above needs a
        // matching line here, or it keeps its class-load value after reset.
        textResource2 = AppContextHolder.appContext.getString(R.string.paterent_baoxue);

        textResource3 = AppContextHolder.appContext
                .getString(R.string.paterent_bingbao);

        textResource4 = AppContextHolder.appContext
                .getString(R.string.paterent_dabaoyu);

        textResource5 = AppContextHolder.appContext
                .getString(R.string.paterent_baoyu);

        textResource6 = AppContextHolder.appContext
                .getString(R.string.paterent_daxue);

        textResource7 = AppContextHolder.appContext
                .getString(R.string.paterent_dayu);

        textResource8 = AppContextHolder.appContext
                .getString(R.string.paterent_dongyu);

        textResource9 = AppContextHolder.appContext
                .getString(R.string.paterent_duoyun);

        textResource10 = AppContextHolder.appContext
                .getString(R.string.paterent_fucheng);

        textResource11 = AppContextHolder.appContext
                .getString(R.string.paterent_leizhenyu);

        textResource12 = AppContextHolder.appContext
                .getString(R.string.paterent_mai);

        textResource13 = AppContextHolder.appContext
                .getString(R.string.paterent_nongwu);

        textResource14 = AppContextHolder.appContext
                .getString(R.string.paterent_qiangshachenbao);

        textResource15 = AppContextHolder.appContext
                .getString(R.string.paterent_qingwu);

        textResource16 = AppContextHolder.appContext
                .getString(R.string.paterent_qin);

        textResource17 = AppContextHolder.appContext
                .getString(R.string.paterent_shachenbao);

        textResource18 = AppContextHolder.appContext
                .getString(R.string.paterent_shuangdong);

        textResource19 = AppContextHolder.appContext
                .getString(R.string.paterent_tedabaoyu);

        textResource20 = AppContextHolder.appContext
                .getString(R.string.paterent_wu);

        textResource21 = AppContextHolder.appContext
                .getString(R.string.paterent_xiaoxue);

        textResource22 = AppContextHolder.appContext
                .getString(R.string.paterent_xiaoyu);

        textResource23 = AppContextHolder.appContext
                .getString(R.string.paterent_yan);

        textResource24 = AppContextHolder.appContext
                .getString(R.string.paterent_yangsha);
        
        textResource25 = AppContextHolder.appContext
                .getString(R.string.paterent_yin);

        textResource26 = AppContextHolder.appContext
                .getString(R.string.paterent_yujiaxue);

        textResource27 = AppContextHolder.appContext
                .getString(R.string.paterent_zhenyu);

        textResource28 = AppContextHolder.appContext
                .getString(R.string.paterent_zhongxue);

        textResource29 = AppContextHolder.appContext
                .getString(R.string.paterent_zhongyu);

        textResource30 = AppContextHolder.appContext
                .getString(R.string.paterent_zhenxue);

    }

}
