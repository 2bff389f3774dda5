/*
 * Shared base for UnlockDetector implementations. Keyguard state comes from KeyguardManager
 * combined with AppDataHolder's user-present flag. waitForUnlock blocks the calling thread by
 * polling that state until unlock or cancelWait. Animation queries are forwarded to the
 * FullscreenAnimationManager singleton.
 */
package com.obtatec.quarivan.business.services;

import android.app.KeyguardManager;
import android.content.Context;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.fullscreen.FullscreenAnimationManager;
import com.obtatec.framework.component.AppComponents;

abstract class AbstractLockDetector implements UnlockDetector {

	/**
	 * Volatile so that cancelWait, called from another thread, ends the polling loop in
	 * waitForUnlock.
	 */
	private volatile boolean mWaiting;

	private KeyguardManager mKeyguardManager = (KeyguardManager) AppComponents.appContext
			.getSystemService(Context.KEYGUARD_SERVICE);

	@Override
	public boolean isKeyguardLocked() {
		// Locked only while input is restricted and no ACTION_USER_PRESENT has been seen since the
		// last screen-off.
		return mKeyguardManager.inKeyguardRestrictedInputMode()
				&& !AppDataHolder.getInstance().isUserPresent();
	}

	@Override
	public void waitForUnlock() {
		mWaiting = true;
		// Polls every 10 ms and returns once the keyguard clears or mWaiting turns false, e.g.
		// when LockScreenDetector.onScreenOff calls cancelWait.
		while (mWaiting && isKeyguardLocked()) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		mWaiting = false;
	}

	@Override
	public void cancelWait() {
		mWaiting = false;
	}

	protected KeyguardManager getKeyguardManager() {
		return mKeyguardManager;
	}

	@Override
	public String getAnimationType() {
		return FullscreenAnimationManager.getInstance().getStatus();
	}

	@Override
	public boolean isAnimationReady() {
		return FullscreenAnimationManager.getInstance().isAnimating();
	}
}
