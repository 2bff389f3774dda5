/*
 * Names the three columns of the lockscreen cursor; WeatherCursorBuilder.buildLockscreenRow fills
 * them by position in this order, so a reorder here must be matched there.
 */
package com.obtatec.quarivan.db_provider;

class LockscreenColumns {

    public static final String AUDIO = "is_lockscreen_audio";
    public static final String OPEN = "is_lockscreen_open";
    public static final String CUSTOM_BG = "is_lockscreen_custom_bg";

    public static String[] getColumns() {
        return new String[]{AUDIO,
                OPEN,
                CUSTOM_BG
        };
    }
}
