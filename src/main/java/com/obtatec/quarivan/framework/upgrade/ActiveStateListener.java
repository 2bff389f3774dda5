/*
 * Starts UpgradeManager's startup upgrade check whenever Wi-Fi reports connected and the app
 * config is already loaded; any other Wi-Fi change is only logged.
 */
package com.obtatec.quarivan.framework.upgrade;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.WifiStateAdapter;

class ActiveStateListener extends WifiStateAdapter {
    private static final String TAG = "UpgradeManager";

    final UpgradeManager manager;
    
    ActiveStateListener(UpgradeManager manager) {
        this.manager = manager;
    }
	 
    @Override
	public void onWifiChanged(boolean isConnected) {
		Logger.verbose(TAG, 
	            "DeviceRuntime.isGioneeDevice() " + BuildFlags.isVendorDevice() + 
		        ",usercame " + AppRuntime.getInstance().isConfigLoaded() + ", active " + isConnected);
	    // Both conditions are needed, so a connection that arrives before the config has loaded
	    // does not trigger a check.
	    if (AppRuntime.getInstance().isConfigLoaded() && isConnected) {
			manager.checkOnStartup();
		}			
	}
}
