/*
 * A Wi-Fi listener of NetworkCenter that hears the change as onActiveChanged.
 */
package com.obtatec.framework.network;

public abstract class NetworkActiveListener extends WifiStateAdapter {

    public abstract void onActiveChanged(boolean active);

    @Override
    public void onWifiChanged(boolean active) {
        onActiveChanged(active);
    }
}
