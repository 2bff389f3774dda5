/*
 * Decides whether the screen is locked from the process name of the first entry in
 * ActivityManager.getRunningAppProcesses(), then blocks in waitWhileTopApp while that name stays
 * first. detectLockScreen stores the matched name in lockPackage for waitWhileTopApp to compare
 * against. stopWatching ends the wait from another thread through the volatile watching flag.
 */
package com.obtatec.quarivan.business.services;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.util.PackageUtils;
import com.obtatec.framework.util.StringUtils;

import java.util.List;

/**
 * 
 * 类说明：通过当前运行进程的名称来判断锁屏。
 *
 *
 */
class ProcessTopAppDetector extends AbstractLockDetector {
    private volatile boolean watching;
    /**
     * Name matched by the last detectLockScreen call; it is null after a call that returned false.
     */
    private volatile String lockPackage;

    /**
     * Takes the name of the first running process. It falls back to an empty string when the list
     * is null or empty, when the name is empty, or when the lookup throws.
     */
    private static String getTopProcessName() {
        String topProcessName = "";
        try {
            ActivityManager am = (ActivityManager)AppComponents.appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs != null && procs.size() > 0) {
                topProcessName = procs.get(0).processName;
                if (!StringUtils.isNotEmpty(topProcessName)) {
                    topProcessName = "";
                }
            }
        } catch (Exception e) {}
        return topProcessName;
    }

    /**
     * Accepts names containing "lock" but not "clock" and stores any match in lockPackage.
     */
    private boolean isLockPackage(final String realCurrentTopApp) {
        boolean isLockPackage = false;
        if (realCurrentTopApp != null && realCurrentTopApp.contains("lock") && !realCurrentTopApp.contains("clock")) {
            lockPackage = realCurrentTopApp;
            isLockPackage = true;
        }
        return isLockPackage;
    }
    
    @Override
    public boolean detectLockScreen() {
        lockPackage = null;
        try {
            String currentTopApp = getTopProcessName();
            // Names that PackageUtils.isSystemPackage accepts skip the name checks entirely and
            // give false.
            if (!PackageUtils.isSystemPackage(currentTopApp)) {
                if(isLockPackage(currentTopApp)) {
                    lockPackage = currentTopApp;
                    return true;
                } else if (StringUtils.isNotEmpty(currentTopApp)) {
                    if (isLockPackage(currentTopApp)) {
                        lockPackage = currentTopApp;
                        return true;
                    }
                }
            }
        } catch (Exception e) {}
        return false;
    }

    @Override
    public void waitWhileTopApp() {
        watching = true;
        String firstTopApp = lockPackage;
        // The wait has nothing to watch unless the last detectLockScreen call matched; otherwise
        // the method returns at once with watching reset.
        if (StringUtils.isNotEmpty(lockPackage)) {
            Logger.print("Detector", "firstTopApp " + firstTopApp + ",current top " + getTopProcessName());
            // Polls every 10 ms until the first process name differs from the recorded one or
            // stopWatching clears the flag. getTopProcessName falls back to an empty string, which
            // never equals the non-empty recorded name, so a failed lookup also ends the wait.
            while (watching) {
                String currentTopApp = getTopProcessName();
                if (currentTopApp != null && firstTopApp.equals(currentTopApp)) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {};
                } else {
                    break;
                }
            }
        }
        watching = false;
    }

    @Override
    public void stopWatching() {
        watching = false;
    }
}
