/*
 * Groups weather-condition phrases into named regex fragments, each a single capturing group of
 * alternatives; the class has only a private constructor and private constants.
 */
package com.weather.source;

final class WeatherPatterns2 {

    private WeatherPatterns2() {
    }

    private static final String BLIZZARD = "(暴雪)";
    private static final String HAIL = "(冰雹)";
    private static final String HEAVY_RAINSTORM = "(大暴雨)";
    private static final String RAINSTORM = "(暴雨|雷暴|观测前雷暴|大雨-暴雨)";
    private static final String HEAVY_SNOW = "(大雪)";
    private static final String HEAVY_RAIN = "(大雨|中雨-大雨)";
    private static final String FREEZING_RAIN = "(冻雨)";
    private static final String CLOUDY = "(多云)";
    private static final String FLOATING_DUST = "(浮尘)";
    private static final String THUNDERSHOWER = "(雷阵雨)";
    private static final String HAZE = "(霾)";
    private static final String DENSE_FOG = "(浓雾)";
    /**
     * SANDSTORM's phrase also occurs inside this one, and in the same way FOG's first phrase
     * occurs inside DENSE_FOG.
     */
    private static final String SEVERE_SANDSTORM = "(强沙尘暴)";
    private static final String MIST = "(轻雾)";
    private static final String SUNNY = "(晴)";
    private static final String SANDSTORM = "(沙尘暴)";
    private static final String FROST = "(霜冻)";
    /**
     * Several fragments overlap as plain text: this phrase contains HEAVY_RAINSTORM's phrase,
     * which in turn contains RAINSTORM's first phrase. A search for RAINSTORM would therefore also
     * match text meant for the heavier categories, so the order in which fragments are tried would
     * decide the result.
     */
    private static final String EXTREME_RAINSTORM = "(特大暴雨)";
    private static final String FOG = "(雾|观测前雾)";
    private static final String LIGHT_SNOW = "(小雪)";
    private static final String LIGHT_RAIN = "(小雨|观测前小雨|毛毛雨)";
    private static final String SMOKE = "(烟)";
    private static final String BLOWING_SAND = "(扬沙)";
    private static final String OVERCAST = "(阴|有雷无雨|闪电)";
    private static final String SLEET = "(雨夹雪|观测前雨夹雪)";
    private static final String SHOWER = "(阵雨|观测前阵雨|小阵雨|中阵雨)";

    private static final String MODERATE_SNOW = "(中雪)";
    private static final String MODERATE_RAIN = "(中雨|视区有雨|小雨-中雨)";
    private static final String SNOW_SHOWER = "(阵雪)";

}
