package com.obtatec.quarivan.business.location;

import com.obtatec.framework.network.NetworkStateListener;

/**
 * Rechecks the city list on a login, or on a refresh or sync change reported as true.
 */
class AutoAddListener extends NetworkStateListener {

    final AutoAddCityManager owner;

    AutoAddListener(AutoAddCityManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLoginChanged(boolean isLogin) {
        if (isLogin) {
            owner.refreshCityList();
        }

    }

    @Override
    public void onRefreshChanged(boolean changed) {
        super.onRefreshChanged(changed);
        if (changed) {
            owner.refreshCityList();
        }
    }

    @Override
    public void onSyncChanged(boolean changed) {
        super.onSyncChanged(changed);
        if (changed) {
            owner.refreshCityList();
        }
    }
}
