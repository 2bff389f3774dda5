/*
 * Installable callback that the service registers with LockManager; install turns off the audio
 * and lockscreen-support settings in the shared WallpaperSettings, while remove only logs.
 */
package com.obtatec.amiweatherlock;

import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.lockscreen.Installable;

class LockInstallCallback implements Installable {
	final StarLockService service;
	
	LockInstallCallback(StarLockService service) {
		this.service = service;
	}

	@Override
	public void install() {
		Logger.debug("StarLockService", "-->install lock()");
		service.appConfig.setAudioOpen(false);
		service.appConfig.setLockscreenSupport(false);
	}

	@Override
	public void remove() {
		Logger.debug("StarLockService", "-->remove lock()");
	}
	
}
