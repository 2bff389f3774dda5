/*
 * Shows the battery level in the humidity text view when battery callbacks arrive. It uses the
 * activity's defaultText as a format string with the percentage as its argument, and it hides the
 * view when charging is disabled.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.lockscreen.BatteryListener;

class ChargeListener implements BatteryListener {
	final LockMainView activity;
	
	ChargeListener(LockMainView activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBatteryFull() {
		LockLog.logWithTag("Lock_MainActivity", " full ") ;
		activity.humidityText.setVisibility(View.VISIBLE) ;
		activity.humidityText.setText(String.format(activity.defaultText, "100%")) ;
	}
	@Override
	public void onCharging(int level) {
		activity.humidityText.setVisibility(View.VISIBLE) ;
		// Example: level 57 formats "57%" into defaultText.
		activity.humidityText.setText(String.format(activity.defaultText, level + "%")) ;
	}
	@Override
	public void onDischarging () {
		LockLog.logWithTag("Lock_MainActivity", " disableCharge ") ;
		activity.humidityText.setVisibility(View.GONE) ;
	}
}
