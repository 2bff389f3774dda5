/*
 * Public bracketed Chinese label strings for condition, relative humidity, temperature, wind
 * direction and wind level.
 */
package com.weather.source;

public final class WeatherLabels {
    public static final String conditionLabel = "[天气状态]";
    public static final String humidityLabel = "[相对湿度]";
    public static final String temperatureLabel = "[温度]";
    public static final String windDirectionLabel = "[风向]";
    public static final String windLevelLabel = "[级数]";
}
