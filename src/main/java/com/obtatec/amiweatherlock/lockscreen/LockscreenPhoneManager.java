/*
 * Process-wide singleton that registers a phone-state receiver once, on the first getInstance
 * call. It exposes whether the phone is ringing and holds one listener for ringing events.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.IntentFilter;

import com.obtatec.amiweatherlock.framework.AppContext;

public class LockscreenPhoneManager {
	private static final String TAG = "LockscreenPhoneManager";
	/**
	 * Set by PhoneStateReceiver: true from ringing until idle; the off-hook state leaves it
	 * unchanged.
	 */
	boolean ringing = false;
	PhoneStateListener listener;
	private PhoneStateReceiver receiver = new PhoneStateReceiver(this);

	public static LockscreenPhoneManager getInstance() {
		return PhoneManagerHolder.INSTANCE;
	}
	
	/**
	 * Package-private so that PhoneManagerHolder builds the single instance;
	 * AppContext.mAppContext must already be set.
	 */
	LockscreenPhoneManager() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PHONE_STATE");
		AppContext.mAppContext.registerReceiver(receiver, filter);
	}

	public boolean isRinging() {
		return ringing;
	}

	public void setListener(PhoneStateListener listener) {
		this.listener = listener;
	}
	
}
