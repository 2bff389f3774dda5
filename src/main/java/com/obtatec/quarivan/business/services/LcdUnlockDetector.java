package com.obtatec.quarivan.business.services;

/**
 * Waits for the display to report that it is fully on (told by LcdStateListener) before the
 * keyguard is polled.
 */
class LcdUnlockDetector extends KeyguardUnlockDetector {
    /** Longest wait for the display, so a missed display event cannot hold the thread. */
    private static final long MAX_SCREEN_WAIT = 3000;
    private volatile boolean mLit;
    private volatile boolean mWaitingForScreen;

    @Override
    public boolean shouldWaitForScreen() {
        return !mLit;
    }

    @Override
    public void waitForScreen() {
        mWaitingForScreen = true;
        long end = System.currentTimeMillis() + MAX_SCREEN_WAIT;
        while (mWaitingForScreen && !mLit && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        mWaitingForScreen = false;
    }

    @Override
    public void cancelWait() {
        mWaitingForScreen = false;
        super.cancelWait();
    }

    @Override
    public void reset() {
        mLit = false;
    }

    @Override
    public void onScreenStateChanged(boolean lit) {
        mLit = lit;
    }
}
