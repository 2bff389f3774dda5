/*
 * Calls AutoAddCityManager.checkCityCount whenever Wi-Fi, 3G or 2G connectivity comes up, so a
 * device with no saved cities gets located once a network appears; disabling events do nothing
 * here.
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.framework.network.NetworkEventAdapter;

class CityChangeListener extends NetworkEventAdapter {
    
    final AutoAddCityManager manager;
    
    
    CityChangeListener(AutoAddCityManager manager) {
        this.manager = manager;
    }
    
    
    @Override
    public void onWifiChanged(boolean enabled) {
        super.onWifiChanged(enabled);
        if (enabled) {
            manager.checkCityCount();
        }
    }
    
    
    @Override
    public void on3GChanged(boolean enabled) {
        if (enabled) {
            manager.checkCityCount();
        }
    }
    
    
    @Override
    public void on2GChanged(boolean enabled) {
        super.on2GChanged(enabled);
        if (enabled) {
            manager.checkCityCount();
        }
    }
    
}
