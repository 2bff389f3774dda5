/*
 * Carries one progress percentage onto the main thread for updateDownloadNotification.
 */
package com.obtatec.quarivan.framework.appupgrade;

class ProgressNotifier implements Runnable {
	final UpgradeManager owner;
	final int progress;

	ProgressNotifier(UpgradeManager owner, int progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void run() {
		owner.updateDownloadNotification(progress);
	}
}
