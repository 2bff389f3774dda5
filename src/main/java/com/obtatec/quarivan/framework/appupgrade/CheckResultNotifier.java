/*
 * Waits 200 ms on a pool thread, ignoring interruption, then reports the cached latestVersion as
 * an available update to any pending check callback and clears that callback.
 */
package com.obtatec.quarivan.framework.appupgrade;

import java.util.concurrent.TimeUnit;

class CheckResultNotifier implements Runnable {

	final UpgradeManager owner;

	CheckResultNotifier(UpgradeManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			TimeUnit.MILLISECONDS.sleep(200);
		} catch (InterruptedException e) {
		}
		if (owner.checkCallback != null) {
			owner.checkCallback.onCheckResult(true, owner.latestVersion);
			owner.clearCheckCallback();
		}
	}
}
