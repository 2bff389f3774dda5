/*
 * Handles connectivity change broadcasts. When the device has a connected active network and the
 * push agent is a GioneeRomAgent, the agent is told to refresh its upgrade check. Other agent
 * types and offline states only get logged.
 */
package com.obtatec.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtatec.cloud.gpe.utils.Logger;

public class ConnectionTypeReceiver extends BroadcastReceiver {
	private static final String TAG = ConnectionTypeReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isConnected = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which counts as not connected.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			isConnected = true;
		}
		if (isConnected) {
			PushAgent agent = PushAgentFactory.getInstance(context);
			// Only this agent type has refreshUpgradeCheck, so others are skipped.
			if (agent instanceof GioneeRomAgent) {
			    Logger.d(TAG, "GioneeRomAgent!");
				((GioneeRomAgent) agent).refreshUpgradeCheck();
			}
		} else {
			Logger.d(TAG, "Not Connected!");
		}
	}
}
