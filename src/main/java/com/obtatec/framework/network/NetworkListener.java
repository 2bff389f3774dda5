/*
 * A Wi-Fi listener of NetworkCenter that hears the change as onNetworkStateChanged.
 */
package com.obtatec.framework.network;

public abstract class NetworkListener extends WifiStateAdapter {

    public abstract void onNetworkStateChanged(boolean connected);

    @Override
    public void onWifiChanged(boolean connected) {
        onNetworkStateChanged(connected);
    }
}
