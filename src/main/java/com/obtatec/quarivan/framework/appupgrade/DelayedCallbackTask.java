/*
 * Waits about 200 ms, then reports success with the manager's version info to any pending update
 * callback and clears it so it fires only once.
 */
package com.obtatec.quarivan.framework.appupgrade;

import java.util.concurrent.TimeUnit;

class DelayedCallbackTask implements Runnable {
    final UpgradeManager manager;

    DelayedCallbackTask(UpgradeManager upgradeManager) {
        manager = upgradeManager;
    }

    @Override
    public void run() {
        // An interrupt only shortens the wait, and the callback still runs.
        try {
            TimeUnit.MILLISECONDS.sleep(200);
        } catch (InterruptedException e) {
        }
        if (manager.updateCallback != null) {
            manager.updateCallback.onResult(true, manager.appVersionInfo);
            manager.clearUpdateCallback();
        }
    }
}
