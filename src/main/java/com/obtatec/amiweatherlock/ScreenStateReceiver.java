/*
 * Drives the lock window from screen on and off broadcasts, and refreshes the service's
 * lockEnabled and isPhoneCall fields on every event. When the lock is enabled and there is no
 * ringing call and no pending alarm, screen off refreshes and shows the lock view and screen on
 * hides the system bars again. In any other case the lock view is removed.
 */
package com.obtatec.amiweatherlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.lockscreen.LockscreenPhoneManager;

class ScreenStateReceiver extends BroadcastReceiver {

	final StarLockService service;
	
	ScreenStateReceiver(StarLockService starLockService) {
		service = starLockService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.lockEnabled = service.appConfig.isLockscreenSupport();
		service.isPhoneCall = LockscreenPhoneManager.getInstance().isRinging();
		String action = intent.getAction();
		Logger.debug("StarLockService","mScreenReceiver--> isPhone " + service.isPhoneCall + " ");
		Logger.debug("StarLockService","mScreenReceiver-->"
				+ intent.getAction() + " " + service.lockEnabled + " task "
				+ WallpaperState.cachedWeatherCode);

		if (!service.isPhoneCall && service.lockEnabled && !service.alarmActive) {
			// Starts the service again if it has stopped; if it is already running, this only
			// calls onStartCommand again.
			context.startService(new Intent(context, StarLockService.class));
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				service.lockView.refresh();
				service.showLockScreen();
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				if (service.lockView != null) {
					service.hideSystemUi(service.lockView.getRootView());
				}
				if (WallpaperState.isUpdating) {
					service.lockView.resume();
				}
			}
		} else {
			// Clearing the flag here means an alarm keeps the lock away for only one screen event.
			service.alarmActive = false;
			service.hideLockScreen();
		}
	}
}
