package com.obtatec.quarivan.framework.utils;

import com.obtatec.quarivan.framework.AppConfig;

/**
 * Constants of actions.
 *
 */
public final class BroadcastActions {
    public static final String VALUE_0 = "0";

    public static final String VALUE_1 = "1";

    public static final String VALUE_2 = "2";

    public static final String VALUE_3 = "3";

    public static final String VALUE_4 = "4";

    public static final String VALUE_5 = "5";

    public static String PACKAGE_NAME;

    /**
     * Action of auto update data.
     */
    public static final String AUTO_UPDATE_DATA_ACTION;

    /**
     * Action of retry auto update data.
     */
    public static final String RETRY_AUTO_UPDATE_DATA_ACTION;

    /**
     * Widget change city.
     */
    public static final String WIDGET_CHANGE_CITY_ACTION;

    /** Update action. */
    public static final String UPDATE_ACTION;

    /** A city's weather fetch started or ended (for the launcher's widgets). */
    public static final String ACCESS_STATE_ACTION;
    
    public static final String CALIBRATE = "Calibrate";
    
    public static final String WEATHER_TEST_KEY = "weathertest1234567890";

    static {
        // The package prefix is chosen once, at class load. Every action string below is derived
        // from it, so assigning PACKAGE_NAME later does not change them.
        if (AppConfig.isAutoRefreshDisabled()) {
            PACKAGE_NAME = "com.obvitec.weather";
        } else {
            PACKAGE_NAME = "com.obtatec.quarivan";
        }
        // For example, this yields PACKAGE_NAME + ".intent.action.AUTO_UPDATE_DATA".
        AUTO_UPDATE_DATA_ACTION = PACKAGE_NAME + ".intent.action.AUTO_UPDATE_DATA";
        RETRY_AUTO_UPDATE_DATA_ACTION = PACKAGE_NAME + ".intent.action.RETRY_AUTO_UPDATE_DATA";

        WIDGET_CHANGE_CITY_ACTION = PACKAGE_NAME + ".widget_change_city";

        UPDATE_ACTION = PACKAGE_NAME + ".update";

        ACCESS_STATE_ACTION = PACKAGE_NAME + ".access_state";
    }
    
    /**
     * Pre-format of date.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Splash action.
     */
    public static final String SPLASH_ACTION = PACKAGE_NAME + ".SPLASH_ACTION";
    
    /**
     * The pre-name of screenshot of main view
     */
    public static final String SCREENSHOT_MAIN_PREFIX = "screenshot_main_";
    
    /**
     * The pre-name of screenshot of AQI view
     */
    public static final String SCREENSHOT_AQI_PREFIX = "screenshot_aqi_";
    
    /**
     * The pre-name of screenshot of prewarning view
     */
    public static final String SCREENSHOT_PREWARNING_PREFIX = "screenshot_prewarning_";
    
    /**
     * The pre-name of screenshot of advise info
     */
    public static final String SCREENSHOT_ADVISE_PREFIX = "screenshot_advise_";

    /**
     * Holds constants only and is never instantiated.
     */
    private BroadcastActions() {
    }
}
