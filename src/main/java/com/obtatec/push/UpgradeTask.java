/*
 * Tries the upgrade at most twice and stops after the first success. It then syncs tags, stops the
 * service and releases its wake lock, even when both attempts threw.
 */
package com.obtatec.push;

import com.obtatec.cloud.gpe.utils.Logger;

class UpgradeTask implements Runnable {

	final UpgradeService service;

	UpgradeTask(UpgradeService context) {
		this.service = context;
	}

	@Override
	public void run() {
		// at most two attempts
		for (int i = 0; i < 2; i++) {
			Logger.info(UpgradeService.TAG, "Start check upgrade: " + i);
			try {
				service.upgrade();
				break;
			} catch (Exception e) {
				Logger.error(UpgradeService.TAG, "Upgrade error!", e);
			}
		}
        
		service.syncTags();      
        service.stopSelf();
		service.wakeLock.release();
	}
}
