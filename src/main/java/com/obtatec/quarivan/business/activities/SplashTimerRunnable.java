package com.obtatec.quarivan.business.activities;

class SplashTimerRunnable implements Runnable {

    /**
     * Milliseconds to wait: 3200 when the splash has a cover, otherwise 3800.
     */
    private static final int SHORT_DELAY = 3200;
    private static final int LONG_DELAY = 3800;

    final SplashParentActivity owner;

    /**
     * volatile so a stop() from another thread is seen after the sleep.
     */
    private volatile boolean stopped;

    SplashTimerRunnable(final SplashParentActivity owner) {
        this.owner = owner;
        stopped = false;
    }

    @Override
    public void run() {
        stopped = false;
        try {
            // An interrupt ends the wait early and falls through to the same check.
            Thread.sleep(owner.hasCover ? SHORT_DELAY : LONG_DELAY);
        } catch (InterruptedException e) {
            // Do nothing
        }
        if (!stopped) {
            // stop() may have been called meanwhile
            if (stopped) {
                return;
            }
            // Moves on only while resumed, with services started and permissions granted; otherwise
            // the run just ends.
            if (owner.resumed && owner.servicesStarted && owner.permissionsGranted) {
                owner.enterNextActivity();
            }
        }
        // Set after every run, so isStopped also reports a finished timer.
        stopped = true;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

}
