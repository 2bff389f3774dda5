/*
 * Maps battery-change broadcasts to BatteryMonitor's listener. Charging reports the level,
 * discharging and not-charging both report discharging, and full reports full. Any other status is
 * ignored.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {
	private String TAG = "mBatteryReceiver";
	final BatteryMonitor owner;

	BatteryReceiver(BatteryMonitor owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
			// Reads the raw level extra with 0 as the default; no scale is applied.
			int level = intent.getIntExtra("level", 0);
			// A missing status becomes unknown, which matches no branch below.
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
			
			if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
				// Each branch re-checks the listener because setListener may not have been called
				// yet.
				if (owner.listener != null) {
					owner.listener.onCharging(level);
				}
			} else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
				if (owner.listener != null) {
					owner.listener.onDischarging();
				}
			} else if (status == BatteryManager.BATTERY_STATUS_FULL) {
				if (owner.listener != null) {
					owner.listener.onBatteryFull();
				}
			}
		}
	}
}
