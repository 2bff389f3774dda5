/*
 * Defines the string keys returned by WeatherResourceManager.getWeatherKey and a static map from
 * those keys to video file names. The static block fills the map once when the class loads, and
 * getVideoName only reads it.
 */
package com.obtatec.amiweatherlock.resource;

import java.util.HashMap;

public final class WeatherIconNames {

    public static final String SUN_DAY = "sun_day";
    public static final String FOG_DAY = "fog_day";
    public static final String OVERCAST_DAY = "overcast_day";
    public static final String CLOUDY_DAY = "cloudy_day";
    public static final String SANDSTORM_DAY = "sandstorm_day";
    public static final String RAIN_DAY = "rain_day";
    public static final String DOWNPOUR_DAY = "downpour_day";
    /**
     * Has the same value as THUNDERSHOWER_NIGHT_ALT, so both constants name one key and one map
     * entry.
     */
    public static final String THUNDERSHOWER_NIGHT = "thundershower_night";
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
    public static final String THUNDERSHOWER_NIGHT_ALT = "thundershower_night";
    public static final String SNOW_NIGHT = "snow_night";
    public static final String HAIL_NIGHT = "hail_night";
    public static final String FROST_NIGHT = "frost_night";
    /**
     * No entries are put for the hail and frost keys, so lookups for them give null.
     */
    public static HashMap<String, String> videoNames = new HashMap<String, String>();
    static {
        populateVideoNames();
    }

    /**
     * Several night keys reuse a day video, e.g. FOG_NIGHT and FOG_DAY both map to wu_baitian.
     * RAIN_DAY and DOWNPOUR_DAY share one video, as do RAIN_NIGHT and DOWNPOUR_NIGHT.
     */
    private static final void populateVideoNames() {
        videoNames.put(SUN_DAY, "qingtian_baitian");
        videoNames.put(SUN_NIGHT, "qingtian_wanshang");
        videoNames.put(FOG_DAY, "wu_baitian");
        videoNames.put(FOG_NIGHT, "wu_baitian");
        videoNames.put(OVERCAST_DAY, "yintian_baitian");
        videoNames.put(OVERCAST_NIGHT, "yintian_baitian");
        videoNames.put(CLOUDY_DAY, "duoyun_baitian");
        videoNames.put(CLOUDY_NIGHT, "duoyun_wanshang");
        videoNames.put(SANDSTORM_DAY, "shachenbao_baitian");
        videoNames.put(SANDSTORM_NIGHT, "shachenbao_baitian");
        videoNames.put(RAIN_DAY, "yu_baitian");
        videoNames.put(RAIN_NIGHT, "dabaoyu_baitian");
        videoNames.put(DOWNPOUR_DAY, "yu_baitian");
        videoNames.put(DOWNPOUR_NIGHT, "dabaoyu_baitian");
        videoNames.put(THUNDERSHOWER_NIGHT, "leizhenyu_baitian");
        videoNames.put(THUNDERSHOWER_NIGHT, "leizhenyu_baitian");
        videoNames.put(SNOW_DAY, "xue_baitian");
        videoNames.put(SNOW_NIGHT, "xue_baitian");
        // DEFAULT is the key for unknown codes, so those fall back to the same video as SUN_DAY.
        videoNames.put(DEFAULT, "qingtian_baitian");
    }
}
