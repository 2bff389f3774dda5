/*
 * The user agent of the engine's requests: the package and its version, the Android release and
 * the device model.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

final class UserAgentUtils {

    private UserAgentUtils() {
    }

    static String getUserAgent(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return context.getPackageName() + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
