package com.obtatec.quarivan.business.services;

/**
 * One way of telling, on LockScreenDetector's thread, when a lit screen is unlocked and the
 * full-screen animation may start.
 */
interface UnlockDetector {
    boolean shouldWaitForScreen();

    /** Blocks until the screen is fully lit or the wait is cancelled. */
    void waitForScreen();

    boolean isKeyguardLocked();

    /** Blocks until the keyguard is gone or the wait is cancelled. */
    void waitForUnlock();

    void cancelWait();

    /** Forgets the screen state seen so far (screen off). */
    void reset();

    void onScreenStateChanged(boolean lit);

    boolean isAnimationReady();

    String getAnimationType();
}
