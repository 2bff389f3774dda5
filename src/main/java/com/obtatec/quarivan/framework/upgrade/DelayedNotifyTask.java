/*
 * Waits 200 ms, then delivers the cached appVersionInfo to the pending callback as a success and
 * clears the callback; an interrupt only cuts the wait short.
 */
package com.obtatec.quarivan.framework.upgrade;

import java.util.concurrent.TimeUnit;

class DelayedNotifyTask implements Runnable {
    final UpgradeManager manager;
    
    DelayedNotifyTask(UpgradeManager manager) {
        this.manager = manager;
    }
    
	@Override
    public void run() {
	    final int DELAY_MS = 200; 
		try {
			TimeUnit.MILLISECONDS.sleep(DELAY_MS);
		} catch (InterruptedException e) {}
        if(manager.callback != null) {
            manager.callback.onResult(true, manager.appVersionInfo);
            manager.clearCallback();
        }
    }
}
