/*
 * Forwards every broadcast it receives, registered for connectivity changes, to RequestManager so
 * the queue can switch between its concurrent and single executors.
 */
package com.taobao.munion.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {
    final RequestManager manager;

    NetworkChangeReceiver(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.onNetworkChanged();
    }
}
