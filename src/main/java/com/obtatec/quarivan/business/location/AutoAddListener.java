/*
 * Forwards NetworkCenter connection callbacks to AutoAddCityManager.refreshCityList, which only
 * starts locating when the city list is empty.
 */
package com.obtatec.quarivan.business.location;

import com.obtatec.framework.network.NetworkStateAdapter;

/**
 * Rechecks the city list when a 2G, 3G or Wi-Fi connection comes up.
 */
class AutoAddListener extends NetworkStateAdapter {

    final AutoAddCityManager owner;

    AutoAddListener(AutoAddCityManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void on2GChanged(boolean isLogin) {
        // Only a true flag triggers a refresh. A false flag on any of the three callbacks does
        // nothing here.
        if (isLogin) {
            owner.refreshCityList();
        }

    }

    @Override
    public void on3GChanged(boolean changed) {
        super.on3GChanged(changed);
        if (changed) {
            owner.refreshCityList();
        }
    }

    @Override
    public void onWifiChanged(boolean changed) {
        super.onWifiChanged(changed);
        if (changed) {
            owner.refreshCityList();
        }
    }
}
