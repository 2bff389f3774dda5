/*
 * The smart bar that some vendors' devices show below the screen: whether this device has one
 * (the system's Build.hasSmartBar, absent elsewhere) and its height.
 */
package com.obtatec.framework.display;

import android.content.res.Resources;
import android.os.Build;

import com.obtatec.framework.component.AppComponents;

public final class SmartBarHelper {

    private SmartBarHelper() {
    }

    public static boolean hasSmartBar() {
        try {
            return ((Boolean) Build.class.getMethod("hasSmartBar").invoke(null)).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * In pixels: the action bar's height that the smart bar takes; 0 when there is none.
     */
    public static int getSmartBarHeight() {
        if (!hasSmartBar()) {
            return 0;
        }
        Resources res = AppComponents.appContext.getResources();
        int id = res.getIdentifier("mz_action_button_min_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
