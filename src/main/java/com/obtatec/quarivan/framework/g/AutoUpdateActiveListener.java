/*
 * Turns Wi-Fi changes into AutoUpdateManager actions. Wi-Fi coming on while IDLE starts a pass,
 * but only once ForecastDataManager reports its data loaded. Wi-Fi going off while UPDATING
 * cancels the pending city tasks. Every other combination only logs.
 */
package com.obtatec.quarivan.framework.g;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.WifiStateAdapter;

class AutoUpdateActiveListener extends WifiStateAdapter {

    final AutoUpdateManager manager;

    AutoUpdateActiveListener(AutoUpdateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onWifiChanged(boolean active) {
        Logger.verbose("Weather_AutoUpdate", "active = " + active + " mState " + manager.state);
        if (active && manager.state.equals(UpdateState.IDLE)) {
            Logger.verbose("Weather_AutoUpdate", "active = !!!!!!"
                    + active + " mState " + manager.state);
            // Without loaded data the pass is skipped, not deferred; a later Wi-Fi change, alarm
            // or updateIfConnected call has to start it.
            if (ForecastDataManager.getInstance().isLoaded()) {
                manager.startUpdate();
            } else {
                Logger.verbose("Weather_AutoUpdate", "ignore the update action!");
            }
        } else if (!active && manager.state.equals(UpdateState.UPDATING)) {
            manager.cancelAll();
        }
    }
}
