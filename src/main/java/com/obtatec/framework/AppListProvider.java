/*
 * A list of known apps; register looks which of them are installed on the device and logs each
 * one found through the subclass.
 */
package com.obtatec.framework;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class AppListProvider {

    protected abstract AppItem[] getKnownApps();

    protected abstract void log(String log);

    public void register(Context context) {
        PackageManager pm = context.getPackageManager();
        AppItem[] apps = getKnownApps();
        for (int i = 0; i < apps.length; i++) {
            try {
                pm.getPackageInfo(apps[i].packageName, 0);
                log(apps[i].name + " installed: " + apps[i].packageName);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }
}
