/*
 * Forwards each received broadcast to NetworkCenter, which re-reads connectivity itself.
 */
package com.obtatec.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that monitors network connectivity changes.
 * 
 * <p>Registered by {@link NetworkCenter} to detect when network
 * state changes and trigger listener notifications.
 */
class NetworkChangeReceiver extends BroadcastReceiver {

    /** Reference to the network center */
    final NetworkCenter networkCenter;

    /**
     * Constructor.
     * 
     * @param networkCenter The network center to notify
     */
    NetworkChangeReceiver(NetworkCenter networkCenter) {
        this.networkCenter = networkCenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored; the center queries ConnectivityManager directly, so
        // any broadcast this receiver is registered for triggers a full re-check and possibly
        // listener notification.
        networkCenter.onConnectivityChanged();
    }
}
