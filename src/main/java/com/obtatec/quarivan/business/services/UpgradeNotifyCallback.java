/*
 * Cancels the same upgrade notice whenever MemoryMonitor storage switches to enabled or disabled,
 * so any state change clears it.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.storage.StorageListener;

class UpgradeNotifyCallback implements StorageListener {
	final DataService service;

	UpgradeNotifyCallback(DataService service) {
		this.service = service;
	}

	@Override
	public void onEnabled() {
		WeatherNotificationManager.getInstance().cancelNotice(2130838029);
	}

	@Override
	public void onDisabled() {
		WeatherNotificationManager.getInstance().cancelNotice(2130838029);
	}

}
