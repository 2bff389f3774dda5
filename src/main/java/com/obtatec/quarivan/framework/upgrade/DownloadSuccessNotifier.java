/*
 * Runnable matching DownloadErrorNotifier except for the toast id: it shows one short toast
 * through the app-wide context, then cancels the same shared notice on the notification manager
 * singleton.
 */
package com.obtatec.quarivan.framework.upgrade;

import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.device.ToastUtils;

class DownloadSuccessNotifier implements Runnable {
    final UpgradeManager manager;
    
    DownloadSuccessNotifier(UpgradeManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        ToastUtils.showShort(2131296587, AppConstants.appContext);
        WeatherNotificationManager.getInstance().cancelNotice(2130838029);
    }
}
