/*
 * Runs when the forecast load scheduled by DataService finishes. Standalone builds first update or
 * clear the pressure menus from the current city, and then widgets are refreshed.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.business.data.ForecastLoadListener;
import com.obtatec.quarivan.business.desktopwidget.WidgetRefresher;
import com.obtatec.quarivan.business.pressure.PressureManagerHelper;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.util.StringUtils;

class PressureCallback implements ForecastLoadListener {
    final DataService mService;

    PressureCallback(DataService service) {
        mService = service;
    }

    @Override
    public void onLoadFinished() {
        if (AppConfig.isStandaloneBuild()) {
            // An empty or null current city clears the menus instead of updating them.
            if (StringUtils.isNotEmpty(mService.mCurrentCity)) {
                PressureManagerHelper.getInstance().updateCity(mService.mCurrentCity);
            } else {
                PressureManagerHelper.getInstance().clearMenus();
            }
        }
        // 激活锁屏状态
        if (mService.isLockScreenActive()) {
            WidgetRefresher.refreshWidget(mService, true);
        } else {
            mService.refreshWeather(true);
        }
    }

}
