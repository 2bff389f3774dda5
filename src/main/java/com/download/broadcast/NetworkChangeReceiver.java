/*
 * On each received broadcast, looks up the current network type through NetworkUtils and passes
 * that value to the progress listener held by the DownloadManager singleton.
 */
package com.download.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.download.application.DownloadManager;
import com.download.util.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	int networkType = NetworkUtils.getNetworkType(context);
    	DownloadManager.getInstance().getProgressListener().onProgress(networkType);
    }
}
