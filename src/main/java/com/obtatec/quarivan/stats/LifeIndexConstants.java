/*
 * Publishes the life-index event ids of whichever key set StatTracker chose, each resolved once
 * when this class initializes.
 */
package com.obtatec.quarivan.stats;

public final class LifeIndexConstants {

    /**
     * Reading StatTracker.keys runs StatTracker's static block first, so the key set is already
     * chosen. Because these fields are set by method calls, they are not compile-time constants
     * and callers read them at run time.
     */
    private static final LifeIndexKeys lifeIndexKeys = StatTracker.keys.getLifeIndexKeys();
    public static final String WEATHER_INDEX_KEY = lifeIndexKeys.getWeatherIndexKey();
    public static final String BODY_FEEL_KEY = lifeIndexKeys.getBodyFeelKey();
    public static final String WIND_KEY = lifeIndexKeys.getWindKey();
    public static final String HUMIDITY_KEY = lifeIndexKeys.getHumidityKey();
    public static final String ULTRAVIOLET_KEY = lifeIndexKeys.getUltravioletKey();
    public static final String DRESS_KEY = lifeIndexKeys.getDressKey();
    public static final String WASH_KEY = lifeIndexKeys.getWashKey();
    public static final String UMBRELLA_KEY = lifeIndexKeys.getUmbrellaKey();
    public static final String TRAVEL_KEY = lifeIndexKeys.getTravelKey();

}
