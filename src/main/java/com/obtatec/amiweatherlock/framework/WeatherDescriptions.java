/*
 * Lists English names for the weather conditions under the same constant names as the integer
 * codes in ResourceReader. Apart from OTHER, each text equals a literal that parseEnglishCode
 * compares against. Passing one to parseWeatherCode therefore resolves through the English table
 * rather than the localized patterns; for example, SUNNY ("Sunny") gives 14.
 */
package com.obtatec.amiweatherlock.framework;

public final class WeatherDescriptions {
    /**
     * "Unknown" passes the English-shape check but equals no literal in parseEnglishCode, so it
     * parses back to ResourceReader.OTHER (0).
     */
    public static final String OTHER = "Unknown";

    public static final String BLIZZARD = "Blizzard";

    public static final String HAIL = "Hail";

    public static final String HEAVY_RAIN = "Heavy rain";

    public static final String RAINSTORM = "Rainstorm";

    public static final String HEAVY_SNOW = "Heavy snow";

    public static final String HEAVY_RAIN_ALT = "Heavy rain";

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

    public static final String MODERATE_SNOW = "Moderate snow";

    public static final String MODERATE_RAIN = "Moderate rain";

    public static final String SNOW_SHOWER = "Snow shower";
}
