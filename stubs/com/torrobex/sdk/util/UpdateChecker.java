/*
 * Stand-in for the torrobex ad SDK's update check (an SDK no registry serves): it tells its callback
 * whether a network is up, so an update can be looked for.
 */
package com.torrobex.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class UpdateChecker {
    private final Context context;
    private final BoolCallback callback;

    UpdateChecker(Context context, BoolCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    void start() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        callback.onResult(info != null && info.isConnected());
    }
}
