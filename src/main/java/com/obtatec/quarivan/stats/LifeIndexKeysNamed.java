/*
 * Returns readable life-index event names for builds with Baidu statistics disabled. NamedKeySet
 * holds the instance and LifeIndexConstants reads each getter once, so StatTracker sends these
 * strings to ZaltaViaAgent in place of the short codes.
 */
package com.obtatec.quarivan.stats;

final class LifeIndexKeysNamed extends LifeIndexKeys {

    /**
     * Casing varies: two names are lower-case, one of them with a space, and the rest are
     * capitalized. The strings are sent exactly as written, so changing their case changes the
     * reported id.
     */
    private static final String WEATHER_INDEX_KEY = "weather index";
    private static final String BODY_FEEL_KEY = "bodyfeel";
    private static final String WIND_KEY = "Wind";
    private static final String HUMIDITY_KEY = "Humidity";
    private static final String ULTRAVIOLET_KEY = "Ultraviolet";
    private static final String DRESS_KEY = "Dress";
    private static final String WASH_KEY = "Wash";
    private static final String UMBRELLA_KEY = "Umbrella";
    private static final String TRAVEL_KEY = "Travel";

    @Override
    public String getWeatherIndexKey() {
        return WEATHER_INDEX_KEY;
    }

    @Override
    public String getBodyFeelKey() {
        return BODY_FEEL_KEY;
    }

    @Override
    public String getWindKey() {
        return WIND_KEY;
    }

    @Override
    public String getHumidityKey() {
        return HUMIDITY_KEY;
    }

    @Override
    public String getUltravioletKey() {
        return ULTRAVIOLET_KEY;
    }

    @Override
    public String getDressKey() {
        return DRESS_KEY;
    }

    @Override
    public String getWashKey() {
        return WASH_KEY;
    }

    @Override
    public String getUmbrellaKey() {
        return UMBRELLA_KEY;
    }

    @Override
    public String getTravelKey() {
        return TRAVEL_KEY;
    }
}
