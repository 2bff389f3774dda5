/*
 * Builds the address for the upgrade check. The query's test flag is chosen once when the class
 * loads, and the server host is chosen on each call to getUpgradeUrl.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.PackageUtils;

final class UpgradeUrls {
    private static final String TEST_URL;
    private static final String URL;
    /**
     * Both queries report the package name, version code, version name and device id, and differ
     * only in the final test flag.
     */
    private static final String DEFAULT_QUERY = "product=" + AppComponents.PACKAGE_NAME + "&version=" + PackageUtils
            .getAppVersionCode() + "&displayVersion=" + PackageUtils.getVersionName() + "&imei" + "=" +
            PhoneDevice.getDeviceId() + "&patch=false&test=false";
    private static final String TEST_QUERY = "product=" + AppComponents.PACKAGE_NAME + "&version=" + PackageUtils
            .getAppVersionCode() + "&displayVersion=" + PackageUtils.getVersionName() + "&imei" + "=" +
            PhoneDevice.getDeviceId() + "&patch=false&test=true";

    private static String query;

    static {
        // Read only during class initialization, so a later change to test mode leaves the chosen
        // query unchanged.
        if (AppConfig.isTestMode()) {
            query = TEST_QUERY;
        } else {
            query = DEFAULT_QUERY;
        }
        TEST_URL = "https://test1.upgrade.example/synth/open/checkUpgrade.do?" + query;
        URL = "/synth/open/checkUpgrade.do?" + query;
    }

    public static String getUpgradeUrl() {
        // When the test directory exists, the fixed test host is used and the system property is
        // ignored.
        if (DisplayUtils.hasWeatherTestDir()) {
            return TEST_URL;
        } else {
            // The setting quarivan.server.upgrade points the check at another server (stubs/).
            return System.getProperty("quarivan.server.upgrade", "https://update.upgrade.example") + URL;
        }
    }
}
