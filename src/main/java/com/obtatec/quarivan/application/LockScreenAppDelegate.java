package com.obtatec.quarivan.application;

/**
 * Inherits only no-ops. As a separate type it fails RootApplication's DefaultAppDelegate check, so
 * Frontia is never set up in the lock-screen process.
 */
public final class LockScreenAppDelegate extends BaseAppDelegate {
    
}
