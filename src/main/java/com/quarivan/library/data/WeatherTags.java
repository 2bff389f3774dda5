/*
 * Placeholder labels embedded in index text; WindPowerIndexInfo replaces the wind-direction and
 * wind-level labels with its type and grade.
 */
package com.quarivan.library.data;

public final class WeatherTags {

    public static final String HUMIDITY_LABEL = "[相对湿度]";

    public static final String WIND_DIRECTION_LABEL = "[风向]";

    public static final String WIND_LEVEL_LABEL = "[级数]";

    public static final String TEMPERATURE_LABEL = "[温度]";

    public static final String WEATHER_STATE_LABEL = "[天气状态]";
}
