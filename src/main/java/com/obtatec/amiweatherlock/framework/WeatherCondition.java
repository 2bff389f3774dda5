/*
 * Collects weather condition names as public string constants, so callers compare condition text
 * against shared literals instead of repeating them. Each value is plain English with only its
 * first letter capitalized, and an exact equals comparison needs that spelling. The class is final
 * and declares only these constants.
 */
package com.obtatec.amiweatherlock.framework;

/**
 * Contains literal values mapping to weather conditions.
 */
public final class WeatherCondition {
    public static final String SNOW_SHOWER = "Snow shower";
    public static final String MODERATE_SNOW = "Moderate snow";
    public static final String MODERATE_RAIN = "Moderate rain";
    public static final String UNKNOWN = "Unknown";
    public static final String BLIZZARD = "Blizzard";
    public static final String HAIL = "Hail";
    public static final String HEAVY_RAIN = "Heavy rain";
    public static final String RAINSTORM = "Rainstorm";
    public static final String HEAVY_SNOW = "Heavy snow";
    /**
     * Holds the same literal as HEAVY_RAIN, so a string comparison cannot tell the two constants
     * apart.
     */
    public static final String HEAVY_RAIN_2 = "Heavy rain";
    public static final String FREEZING_RAIN = "Freezing rain";
    public static final String CLOUDY = "Cloudy";
    public static final String FLY_ASH = "Fly ash";
    public static final String THUNDER_SHOWER = "Thunder shower";
    public static final String HAZE = "Haze";
    public static final String HEAVY_FOG = "Heavy fog";
    public static final String STRONG_SANDSTORMS = "Strong sandstorms";
    public static final String MIST = "Mist";
    public static final String SUNNY = "Sunny";
    public static final String DUST_STORMS = "Dust storms";
    public static final String FROST = "Frost";
    public static final String HEAVY_RAINSTORM = "Heavy rainstorm";
    public static final String FOG = "Fog";
    public static final String LIGHT_SNOW = "Light snow";
    public static final String LIGHT_RAIN = "Light rain";
    public static final String SMOKE = "Smoke";
    public static final String BLOWING_SAND = "Blowing sand";
    public static final String OVERCAST = "Overcast";
    public static final String SLEET = "Sleet";
    public static final String SHOWER = "Shower";

}
