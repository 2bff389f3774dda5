package com.obtatec.quarivan.business.services;

/**
 * Decides by polling the keyguard alone: a lit screen needs no wait.
 */
class KeyguardUnlockDetector extends AbstractLockDetector {

    @Override
    public boolean shouldWaitForScreen() {
        return false;
    }

    @Override
    public void waitForScreen() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onScreenStateChanged(boolean lit) {
    }
}
