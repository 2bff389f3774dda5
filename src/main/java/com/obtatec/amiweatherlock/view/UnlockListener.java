/*
 * Observer that asks LockMainView to remove its lock view on an unlock check, ignoring the event
 * whenever DeviceRuntime.isActive is false.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.framework.DeviceRuntime;
import com.obtatec.amiweatherlock.lockscreen.PhoneStateListener;

/**
 * Removes the lock view when an unlock is reported while the runtime flag is set.
 */
class UnlockListener implements PhoneStateListener {

    final LockMainView activity;

    UnlockListener(LockMainView activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneRinging() {
        if (DeviceRuntime.active) {
            activity.removeLockView();
        }

    }

}
