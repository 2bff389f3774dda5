/*
 * Watches the lock view's system UI flags. A value of 0 means all flags are cleared and the bars
 * are visible, and that case is reported to the service's onUiVisible.
 */
package com.obtatec.amiweatherlock;

import android.view.View.OnSystemUiVisibilityChangeListener;

import com.obtatec.amiweatherlock.framework.LockLog;

class SystemUiVisibilityListener implements OnSystemUiVisibilityChangeListener {
    final StarLockService service;

    SystemUiVisibilityListener(StarLockService service) {
        this.service = service;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        LockLog.logWithTag("StarLockService", "onSystemUiVisibilityChange visibility " + visibility);
        if (visibility == 0) {
            service.onUiVisible();
        }
    }
}
