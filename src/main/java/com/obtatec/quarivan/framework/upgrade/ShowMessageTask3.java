package com.obtatec.quarivan.framework.upgrade;

import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.device.ToastUtils;

class ShowMessageTask3 implements Runnable {
    final UpgradeManager manager;
    
    ShowMessageTask3(UpgradeManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        ToastUtils.showShort(2131296587, AppConstants.appContext);
        WeatherNotificationManager.getInstance().cancelNotice(2130838029);
    }
}
