/*
 * Which build of the app this is. This is the standard build of the app: not a vendor (system)
 * build, not a custom or alternate channel, not a debug build. Only the device checks read the
 * running device.
 */
package com.obtatec.quarivan.framework;

import android.os.Build;

public final class BuildFlags {

    private BuildFlags() {
    }

    /** The build bundled with the vendor's system image. */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean isFrameworkBuild() {
        return isEnabled();
    }

    public static boolean isVendorBuild() {
        return isEnabled();
    }

    public static boolean isRestrictedBuild() {
        return isEnabled();
    }

    public static boolean isSystemWeatherAvailable() {
        return isEnabled();
    }

    public static boolean useFileConfig() {
        return isEnabled();
    }

    public static boolean useDirectLaunch() {
        return isEnabled();
    }

    public static boolean isCustom() {
        return false;
    }

    public static boolean isAlternateBuild() {
        return false;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isBaiduStatDisabled() {
        return false;
    }

    /** True on the vendor's own devices, whose device name carries the vendor's name. */
    public static boolean isVendorDevice() {
        return Build.DEVICE != null && Build.DEVICE.toLowerCase().contains("gionee");
    }

    public static boolean isGionee() {
        return isVendorDevice();
    }
}
