package com.quarivan.library.data;

/**
 * 天气标签。
 *
 */
public final class WeatherLabels {

    /**
     * 标签：天气状态
     */
    public static final String WEATHER_STATE_LABEL = "[天气状态]";

    /**
     * 标签：气温
     */
    public static final String TEMPERATURE_LABEL = "[温度]";

    /**
     * 标签：相对湿度
     */
    public static final String HUMIDITY_LABEL = "[相对湿度]";

    /**
     * 标签：级数
     */
    public static final String WIND_LEVEL_LABEL = "[级数]";

    /**
     * 标签：风向
     */
    public static final String WIND_DIRECTION_LABEL = "[风向]";
}
