/*
 * Starts or stops FullscreenAnimationManager on the service's main-thread handler. Message 4
 * starts it only when the home screen is in front, checked with a different helper from API 20
 * (KITKAT_WATCH) on. Message 5 stops it and clears the reference, so a later 4 fetches the
 * instance again.
 */
package com.obtatec.quarivan.business.services;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.obtatec.quarivan.business.fullscreen.FullscreenAnimationManager;
import com.obtatec.framework.device.PackageUtils;
import com.obtatec.framework.log.Logger;

// 「消息处理器」
class DataHandler extends Handler {
	final DataService service;

	DataHandler(DataService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Sent by KeyguardWaitTask after unlock when widget animation is enabled.
		case 4: {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
				Logger.verbose("DataService", "======================maincity = " + PackageUtils.isHomeForeground());
				if (PackageUtils.isHomeForeground()) {
					service.mFullscreenManager = FullscreenAnimationManager.getInstance();
					service.mFullscreenManager.start();
				}
			} else {
				Logger.verbose("DataService", "maincity = " + PackageUtils.isOnHomeScreen());
				if (PackageUtils.isOnHomeScreen()) {
					service.mFullscreenManager = FullscreenAnimationManager.getInstance();
					service.mFullscreenManager.start();
				}
			}
			break;
		}
		case 5:
			if (service.mFullscreenManager != null) {
				service.mFullscreenManager.stop();
				service.mFullscreenManager = null;
			}
		}
	}
}
