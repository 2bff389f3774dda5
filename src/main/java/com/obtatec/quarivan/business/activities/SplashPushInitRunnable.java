/*
 * Refreshes the push registration through the PushManagerHelper singleton whenever this Runnable
 * is run, on whichever thread or handler runs it.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.push.PushManagerHelper;

class SplashPushInitRunnable implements Runnable {

    final SplashParentActivity owner;

    SplashPushInitRunnable(final SplashParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PushManagerHelper.getInstance().refreshRegistration();
    }

}
