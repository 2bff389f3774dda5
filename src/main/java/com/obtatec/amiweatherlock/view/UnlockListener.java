/*
 * Observer that asks LockMainView to remove its lock view when the phone rings, ignoring the event
 * whenever the lock is not showing (WallpaperState.isUpdating).
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.framework.WallpaperState;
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
        if (WallpaperState.isUpdating) {
            activity.removeLockView();
        }

    }

}
