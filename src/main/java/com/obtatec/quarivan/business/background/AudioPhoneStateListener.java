/*
 * Tracks telephony call state into the shared AudioController's inCall flag and then asks the
 * controller to update its volume.
 */
package com.obtatec.quarivan.business.background;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class AudioPhoneStateListener extends PhoneStateListener {
    final AudioController audioController;

    AudioPhoneStateListener(AudioController audioControllerArg){
        this.audioController = audioControllerArg;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // After the controller is released, call-state changes are ignored and neither the flag
        // nor the volume is touched.
        if (audioController.released) {
            return;
        }
        switch (state) {
        case TelephonyManager.CALL_STATE_IDLE:
            audioController.inCall = false;
            break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
        case TelephonyManager.CALL_STATE_RINGING:
            audioController.inCall = true;
            break;
        default:
            break;
        }
        // Keeps inCall true when the controller's own isInCall() check reports a call, even if the
        // telephony state was idle.
        audioController.inCall = audioController.inCall || audioController.isInCall() ? true : false;
        audioController.updateVolume(false);
    }
}
