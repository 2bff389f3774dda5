/*
 * Returns the one- and two-letter life-index codes used when Baidu statistics are on.
 * DefaultKeySet holds the instance and LifeIndexConstants copies each value once when it loads, so
 * these exact strings are what the Baidu backend receives.
 */
package com.obtatec.quarivan.stats;

final class LifeIndexKeysDefault extends LifeIndexKeys {

    /**
     * The bare "I" is the only single-letter code here; all nine values are distinct within this
     * class.
     */
    private static final String WEATHER_INDEX_KEY = "I";
    private static final String BODY_FEEL_KEY = "BF";
    private static final String WIND_KEY = "WD";
    private static final String HUMIDITY_KEY = "HD";
    private static final String ULTRAVIOLET_KEY = "UL";
    private static final String DRESS_KEY = "DR";
    private static final String WASH_KEY = "WA";
    private static final String UMBRELLA_KEY = "UB";
    private static final String TRAVEL_KEY = "TR";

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
