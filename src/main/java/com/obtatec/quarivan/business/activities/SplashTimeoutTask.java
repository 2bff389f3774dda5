/*
 * Waits a fixed delay on whatever thread runs it, then sends the splash activity to the main
 * screen. It does so only if both of the activity's ready flags are set and cancel() was not
 * called during the wait.
 */
package com.obtatec.quarivan.business.activities;

/**
 * Timeout task for splash screen.
 */
class SplashTimeoutTask implements Runnable {

    private static final int SPLASH_DELAY_MS = 3800;
    final SplashParentActivity activity;
    private volatile boolean done;

    SplashTimeoutTask(SplashParentActivity activity) {
        this.activity = activity;
        done = false;
    }

    public boolean isDone() {
        return done;
    }

    public void cancel() {
        done = true;
    }

    @Override
    public void run() {
        // The flag is reset when run starts, so a cancel() made before run() begins has no effect.
        done = false;
        try {
            Thread.sleep(SPLASH_DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!this.done) {
            if (done) {
                return;
            }
            if (activity.servicesStarted && activity.permissionsGranted) {
                activity.enterNextActivity();
            }
        }
        done = true;
    }

}
