/*
 * Names how the full-screen effect is hosted, either as a window or as an activity.
 */
package com.obtatec.quarivan.business.fullscreen;

enum FullscreenMode {
    WINDOW,ACTIVITY;

    /**
     * Backed by `Enum.valueOf`, so an unknown name throws `IllegalArgumentException` and null
     * throws `NullPointerException`.
     */
    public static FullscreenMode fromName(String name) {
        return valueOf(FullscreenMode.class,name);
    }
}
