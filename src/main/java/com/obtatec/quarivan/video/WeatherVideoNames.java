/*
 * String keys for weather videos: a day set, a matching night set and DEFAULT. getVideoName
 * returns these keys, and VideoConfig.videoConfigMap is looked up by them to get the actual video
 * file name, so each string must match a key in that map for a video to be found. Day and night
 * keys differ only in their suffix. DEFAULT is what getVideoName returns for weather values that
 * belong to no group, so it also needs a config entry for those values to have a video.
 */
package com.obtatec.quarivan.video;

public final class WeatherVideoNames {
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
    public static final String DEFAULT = "default";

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
