/*
 * Wraps one updateProgress call with a fixed state, so it can be queued and run later as a
 * Runnable.
 */
package com.obtatec.quarivan.framework.upgrade;

class UpgradeStateTask implements Runnable {
    final UpgradeManager manager;
    final int state;
    
    UpgradeStateTask(UpgradeManager manager, final int state) {
        this.manager = manager;
        this.state = state;
    }
    
    @Override
    public void run() {
        manager.updateProgress(state);
    }
}
