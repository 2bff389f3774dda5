/*
 * Stand-in for the launcher's pressure-touch menu manager (the host launcher's API, not on this
 * machine): the app's menu items are kept in memory by their unique key, as the launcher would
 * keep them.
 */
package com.obtatec.launcher.pressure;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class LauncherPressureManager {
    private static LauncherPressureManager instance;
    private final Map<String, PressureMenuItem> items = new LinkedHashMap<String, PressureMenuItem>();
    private String dataVersion;

    public static synchronized LauncherPressureManager getLauncherPressureManager(Context context) {
        if (instance == null) {
            instance = new LauncherPressureManager();
        }
        return instance;
    }

    public synchronized void setAppPressureDataVersion(String version) {
        dataVersion = version;
    }

    public synchronized PressureMenuItem getMenuItemData(String uniqueKey) {
        return items.get(uniqueKey);
    }

    public synchronized void insertSingleMenuData(PressureMenuItem item) {
        items.put(item.getUniqueKey(), item);
    }

    public synchronized void updateMenuItem(String uniqueKey, PressureMenuItem item) {
        items.put(uniqueKey, item);
    }

    public synchronized void deleteMenuItem(String uniqueKey) {
        items.remove(uniqueKey);
    }

    public synchronized void deleteAllMenu() {
        items.clear();
    }
}
