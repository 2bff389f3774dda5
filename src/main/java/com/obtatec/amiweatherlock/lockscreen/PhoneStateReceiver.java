/*
 * Tracks call state for LockscreenPhoneManager. A ringing broadcast notifies the listener and sets
 * the ringing flag, an idle broadcast clears it, and any other state changes nothing.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.obtatec.amiweatherlock.framework.Logger;

class PhoneStateReceiver extends BroadcastReceiver {
	final LockscreenPhoneManager owner;

	PhoneStateReceiver(LockscreenPhoneManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Logger.d("LockscreenPhoneManager", "mScreenReceiver--> isPhone " + action);
		if (action.equals("android.intent.action.PHONE_STATE")) {
			// The extra may be null; because equals is called on the constants, a null state
			// matches no branch.
			String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(phoneState)) {
				if (owner.listener != null) {
					// The listener runs before ringing is set, so isRinging still returns the old
					// value inside the callback.
					owner.listener.onPhoneRinging();
				}				
				owner.ringing = true;
			} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(phoneState)) {
				owner.ringing = false;
			}
		}
	}
}
