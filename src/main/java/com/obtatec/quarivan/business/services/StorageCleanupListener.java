/*
 * Cancels the upgrade notification on every storage mount or unmount; DataService registers it in
 * cleanUpgradeNotification, after cancelling the notification once itself if storage is not
 * mounted.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.storage.StorageListener;

class StorageCleanupListener implements StorageListener {

    final DataService dataService;

    StorageCleanupListener(DataService weatherService) {
        dataService = weatherService;
    }

    @Override
    public void onMounted() {
        WeatherNotificationManager.getInstance().cancelNotice(2130837954);
    }

    @Override
    public void onUnmounted() {
        WeatherNotificationManager.getInstance().cancelNotice(2130837954);
    }
}
