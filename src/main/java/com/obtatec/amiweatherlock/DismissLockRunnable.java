package com.obtatec.amiweatherlock;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.SystemClock;

/**
 * Runs off the main thread on each resume of DismissSystemLock: waits, up to two seconds, for the
 * system keyguard that the activity's window dismisses to unlock, then finishes the activity.
 */
class DismissLockRunnable implements Runnable {
    final DismissSystemLock activity;

    DismissLockRunnable(DismissSystemLock activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        for (int i = 0; i < 20 && keyguardManager.isKeyguardLocked(); i++) {
            SystemClock.sleep(100);
        }
        activity.finish();
    }
}
