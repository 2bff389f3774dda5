/*
 * Holds an app ID string passed in by the caller together with an Android Context. It reads the
 * package name and the installed version name through that context's PackageManager.
 */
package com.qq.e.comm.managers.status;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qq.e.comm.util.StringUtil;

public class AppInfo {
    private String appId;
    private Context context;

    public AppInfo(String data, Context context) {
        this.appId = data;
        this.context = context;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /**
     * Returns null when the package name is empty or the package lookup throws, because every
     * exception is swallowed.
     */
    public String getVersionName() {
        String packageName = getPackageName();
        String versionName = null;
        if (!StringUtil.isEmpty(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                versionName = pi.versionName;
            } catch (Exception e) {
            }
        }
        return versionName;
    }
}
