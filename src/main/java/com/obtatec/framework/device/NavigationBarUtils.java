/*
 * Whether the device shows an on-screen navigation bar, and its height, as the screenshot code
 * takes it off the captured height.
 */
package com.obtatec.framework.device;

import android.content.res.Resources;

import com.obtatec.framework.component.AppComponents;

public final class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    public static boolean hasNavigationBar() {
        Resources res = AppComponents.appContext.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    /**
     * In pixels; 0 when the system names no height.
     */
    public static int getNavigationBarHeight() {
        Resources res = AppComponents.appContext.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
