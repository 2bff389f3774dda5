/*
 * Runnable that shows a short toast for the weather_upgrade_net_not_connected string through the
 * app-wide context, then cancels the notice that both download notifiers also cancel.
 */
package com.obtatec.quarivan.framework.upgrade;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.device.ToastUtils;

class VerifyErrorNotifier implements Runnable {
    final UpgradeManager manager;
    
    VerifyErrorNotifier(UpgradeManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        // Unlike the sibling notifiers, the toast text here comes from a named R.string constant.
        ToastUtils.showShort(R.string.weather_upgrade_net_not_connected, AppConstants.appContext);
        WeatherNotificationManager.getInstance().cancelNotice(2130838029);
    }
}
