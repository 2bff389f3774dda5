/*
 * Fixed build switches read through static methods; each returns a constant or follows another
 * switch. isStandaloneBuild drives isStandardBuild and useCrashlogDir directly, and isSystemApp
 * and useSystemResources inversely. isPressureSupported drives both pressure switches. Example:
 * with isStandaloneBuild true, isSystemApp and useSystemResources are false.
 */
package com.obtatec.quarivan.framework;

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

    // The standard (standalone) build: not the system build bundled with a vendor's image.
    public static boolean isStandaloneBuild() {
        return true;
    }

    public static boolean isStandardBuild() {
        return isStandaloneBuild();
    }

    public static boolean isSystemApp() {
        return !isStandaloneBuild();
    }

    public static boolean useSystemResources() {
        return isSystemApp();
    }

    public static boolean useCrashlogDir() {
        return isStandaloneBuild();
    }

    public static boolean isCrashHandlingEnabled() {
        return true;
    }

    public static boolean isPushEnabled() {
        return true;
    }

    public static boolean isScreenMonitorEnabled() {
        return false;
    }

    public static boolean isLcdCheckForced() {
        return false;
    }

    // The pressure sensor service of the vendor's devices.
    public static boolean isPressureSupported() {
        return false;
    }

    /**
     * Display and update follow isPressureSupported together; they cannot differ without editing
     * these bodies.
     */
    public static boolean isPressureDisplayEnabled() {
        return isPressureSupported();
    }

    public static boolean isPressureUpdateEnabled() {
        return isPressureSupported();
    }
}
