/*
 * Drives the auto updater from connectivity changes. On connect while IDLE, it starts a full
 * refresh, but only once forecast data has finished loading. On disconnect while UPDATING, it
 * cancels the requests still pending; any other combination of connection and state does nothing.
 */
package com.obtatec.quarivan.framework.net;

import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.framework.network.NetworkListener;

class AutoUpdateNetworkListener extends NetworkListener
{
    final WifiNetworks.AutoUpdator updator;

    AutoUpdateNetworkListener(WifiNetworks.AutoUpdator updator)
    {
        this.updator = updator;
    }

    @Override
    public void onNetworkStateChanged(boolean connected)
    {
        if (connected && updator.state.equals(WifiNetworks.AutoUpdator.State.IDLE))
        {
            if (ForecastDataManager.getInstance().isLoaded())
            {
                updator.updateAll();
            }
        }
        else if (!connected && updator.state.equals(WifiNetworks.AutoUpdator.State.UPDATING))
        {
            updator.cancelPending();
        }
    }
}
