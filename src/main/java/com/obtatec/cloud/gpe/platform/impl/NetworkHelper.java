/*
 * Whether the device is connected, from the connectivity service.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtatec.cloud.gpe.core.common.NetworkStatus;

public class NetworkHelper implements NetworkStatus {

    private final ConnectivityManager mConnectivityManager;

    public NetworkHelper(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
