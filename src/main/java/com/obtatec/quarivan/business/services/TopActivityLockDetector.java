/*
 * Treats the screen as locked when the top activity class name from PackageUtils contains "lock"
 * but not "clock". waitWhileTopApp polls every 100 ms until that class name changes, becomes null,
 * or stopWatching is called. It keeps no recorded package: the wait starts from whatever class is
 * on top when it is called.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.framework.util.PackageUtils;

/**
 * 
 * 类说明：判断锁屏的另一种算法。通过轮询top Activity的类名来判断。
 *
 *
 */
class TopActivityLockDetector extends AbstractLockDetector {
    private volatile boolean watching;

    private boolean isLockTopApp() {
        String value = PackageUtils.getTopActivityClassName();
        return value != null && value.contains("lock") && !value.contains("clock");
    }

    @Override
    public boolean detectLockScreen() {
        return isLockTopApp();
    }

    @Override
    public void waitWhileTopApp() {
        watching = true;
        String firstTopApp = PackageUtils.getTopActivityClassName();
        if (firstTopApp != null && !"".equals(firstTopApp)) {
            String currentTopApp = null;
            while ((currentTopApp = PackageUtils.getTopActivityClassName()) != null && firstTopApp.equals(currentTopApp) && watching) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {};
            }
        }
        watching = false;
    }

    @Override
    public void stopWatching() {
        watching = false;
    }
}
