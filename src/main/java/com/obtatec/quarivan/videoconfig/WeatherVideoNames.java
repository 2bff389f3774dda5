/*
 * String constants naming weather videos: eleven conditions, each with a day form ending "_day"
 * and a night form ending "_night", plus one default name. The class has only constants and no
 * logic.
 */
package com.obtatec.quarivan.videoconfig;

/**
 * 视频名称常量
 */
public final class WeatherVideoNames {

    // 白天类
    public static final String SUN_DAY = "sun_day";
    public static final String FOG_DAY = "fog_day";
    public static final String OVERCAST_DAY = "overcast_day";
    public static final String CLOUDY_DAY = "cloudy_day";
    public static final String SANDSTORM_DAY = "sandstorm_day";
    public static final String RAIN_DAY = "rain_day";
    public static final String DOWNPOUR_DAY = "downpour_day";
    public static final String THUNDERSHOWER_DAY = "thundershower_day";
    public static final String SNOW_DAY = "snow_day";
    public static final String HAIL_DAY = "hail_day";
    public static final String FROST_DAY = "frost_day";

    /**
     * Unlike the others, this name has no day or night suffix and sits between the two groups.
     */
    public static final String DEFAULT_VIDEO = "default";

    // 夜晚类
    public static final String SUN_NIGHT = "sun_night";
    public static final String FOG_NIGHT = "fog_night";
    public static final String OVERCAST_NIGHT = "overcast_night";
    public static final String CLOUDY_NIGHT = "cloudy_night";
    public static final String SANDSTORM_NIGHT = "sandstorm_night";
    public static final String RAIN_NIGHT = "rain_night";
    public static final String DOWNPOUR_NIGHT = "downpour_night";
    public static final String THUNDERSHOWER_NIGHT = "thundershower_night";
    public static final String SNOW_NIGHT = "snow_night";
    public static final String HAIL_NIGHT = "hail_night";
    public static final String FROST_NIGHT = "frost_night";
}
