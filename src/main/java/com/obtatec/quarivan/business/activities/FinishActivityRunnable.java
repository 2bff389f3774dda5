/*
 * Runnable that finishes the given splash activity when run, so finishing can be posted to run
 * later.
 */
package com.obtatec.quarivan.business.activities;

class FinishActivityRunnable implements Runnable {

    final SplashParentActivity activity;

    FinishActivityRunnable(SplashParentActivity splashActivity) {
        activity = splashActivity;
    }

    public void run() {
        activity.finish();
    }

}
