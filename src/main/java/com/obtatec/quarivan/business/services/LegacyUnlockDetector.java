package com.obtatec.quarivan.business.services;

/**
 * Before Lollipop the keyguard check alone decides, as in KeyguardUnlockDetector.
 */
class LegacyUnlockDetector extends KeyguardUnlockDetector {
}
