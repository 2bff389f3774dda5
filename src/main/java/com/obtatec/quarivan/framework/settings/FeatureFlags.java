/*
 * Freezes the default settings into public constants the first time the class is used. The static
 * block reads each KeyInt key once from DefaultValuesFileParser, so the values never change for
 * the life of the process.
 */
package com.obtatec.quarivan.framework.settings;

import com.obtatec.quarivan.framework.settings.DefaultValuesFileParser.KeyInt;

public final class FeatureFlags {

    /**
     * A compile-time constant, so callers may have it inlined, unlike the other fields, which are
     * set at class load.
     */
    public static final boolean ENABLED = true;

    private FeatureFlags() {
    }

    // config effect
    public static final boolean openNotification;
    public static final boolean openPushUmbrella;
    public static final boolean openPushPrewarning;
    public static final boolean openPushWinder;
    public static final boolean openFullscreenAnimation;
    public static final boolean openAudio;
    public static final boolean openAutoUpdate;
    public static final boolean openAutoLocate;
    public static final String autoUpdateFrequency;

    public static final boolean openWeatherLockscreen;
    public static final boolean openWeatherLockscreenAudio;
    public static final String lockscreenBackgroundType;

    public static final String fullscreenAnimationDuration;

    public static final String temperatureUnit;

    static {
        // getInstance causes the one XML load if nothing has triggered it yet.
        DefaultValuesFileParser parser = DefaultValuesFileParser.getInstance();

        openNotification = parser.getBoolean(KeyInt.OPEN_NOTIFICATION);
        openPushUmbrella = parser.getBoolean(KeyInt.OPEN_PUSH_UMBRELLA);
        openPushPrewarning = parser.getBoolean(KeyInt.OPEN_PUSH_PREWARNING);
        openPushWinder = parser.getBoolean(KeyInt.OPEN_PUSH_WINDER);
        openFullscreenAnimation = parser
                .getBoolean(KeyInt.OPEN_FULLSCREEN_ANIMATION);
        openAudio = parser.getBoolean(KeyInt.OPEN_AUDIO);
        openAutoUpdate = parser.getBoolean(KeyInt.OPEN_AUTO_UPDATE);
        openAutoLocate = parser.getBoolean(KeyInt.OPEN_AUTO_LOCATE);
        // Frequency, background type and duration stay raw text and are null when the XML lacks
        // them; booleans missing from it become false.
        autoUpdateFrequency = parser.getString(KeyInt.AUTO_UPDATE_FREQUENCY);

        openWeatherLockscreen = parser
                .getBoolean(KeyInt.OPEN_WEATHER_LOCKSCREEN);
        openWeatherLockscreenAudio = parser
                .getBoolean(KeyInt.OPEN_WEATHER_LOCKSCREEN_AUDIO);
        lockscreenBackgroundType = parser
                .getString(KeyInt.LOCKSCREEN_BACKGROUND_TYPE);

        fullscreenAnimationDuration = parser
                .getString(KeyInt.FULLSCREEN_ANIMATION_DURATION);
        temperatureUnit = parser.getString(KeyInt.TEMPERATURE_UNIT);
    }
}
