/*
 * Stand-in for the cmcm ad SDK's helpers (an SDK no registry serves).
 */
package com.cmcm.adsdk.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class AdUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }
}
