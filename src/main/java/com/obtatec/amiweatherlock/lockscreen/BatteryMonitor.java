/*
 * Registers a battery-change receiver when constructed and forwards state changes to one optional
 * listener until onDestroy unregisters it.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听电池状态相关信息的工具类,发现电量变化就会更新显示。
 */
public class BatteryMonitor {
	private Context mContext;
	/**
	 * Package-private so BatteryReceiver can read it on each broadcast; while it is null,
	 * broadcasts are ignored.
	 */
	BatteryListener listener;
	private BroadcastReceiver receiver = new BatteryReceiver(this);

	public BatteryMonitor(Context context) {
		mContext = context;

		IntentFilter batteryReceiverFilter = new IntentFilter();
		batteryReceiverFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// Battery change is a sticky broadcast, so the current state is delivered soon after
		// registering, even before any setListener call.
		mContext.registerReceiver(receiver, batteryReceiverFilter);
	}

	public void setListener(BatteryListener listener) {
		this.listener = listener;
	}

    public void onDestroy(){
        // Call once only; a second unregister throws IllegalArgumentException.
        mContext.unregisterReceiver(receiver);
    }

}
