/*
 * Call-state listener that records in the owning AudioController whether the phone is ringing or
 * in a call. It then asks the controller to recompute its player volume.
 */
package com.obtatec.quarivan.business.background;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obtatec.framework.log.Logger;

/**
 * 通话状态监听器
 * 
 */
class PhoneCallListener extends PhoneStateListener {
	final AudioController owner;
	PhoneCallListener(AudioController owner) {
		this.owner = owner;
	}
	
	@Override
    public void onCallStateChanged(int state, String incomingNumber) {
		Logger.verbose("AudioController", "state = "+ state +", "+ TelephonyManager.CALL_STATE_IDLE+","+TelephonyManager.CALL_STATE_OFFHOOK+","+TelephonyManager.CALL_STATE_RINGING);
		// Unknown states leave usingPhone unchanged.
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:  // 空闲
			owner.usingPhone = false;
			break;
		case TelephonyManager.CALL_STATE_RINGING:
		case TelephonyManager.CALL_STATE_OFFHOOK: // 通话中
			owner.usingPhone = true;
			break;
		}
		// An idle callback still counts as busy if the telephony service reports the phone is not
		// idle.
		owner.usingPhone = owner.usingPhone || owner.isPhoneBusy();
		// Passing false skips the music-activity check, so full volume returns only if it was full
		// before.
		owner.adjustVolume(false);
	}
	
}
