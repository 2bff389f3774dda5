package com.obtatec.quarivan.framework;

/**
 * Fixed switches. With these values refreshWidgets never stops early, and a placed animation
 * widget is always refreshed.
 */
public final class AppConfig {
    public static boolean isAutoRefreshDisabled() {
        return false;
    }

    public static boolean isAnimationWidgetEnabled() {
        return true;
    }

    public static boolean isLiveWallpaperEnabled() {
        return false;
    }

    public static boolean isThemeSupported() {
        return false;
    }

    public static boolean isDebugLogging() {
        return false;
    }

    public static boolean isTestMode() {
        return false;
    }
    
    public static boolean isOfflineMode() {
        return true;
    }
}
