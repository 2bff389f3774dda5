/*
 * Runs on the detector thread after the screen lights. It waits as needed for the screen and the
 * keyguard, then sends the given message only if the screen is still lit and the animation,
 * LCD-check and idle-call conditions all hold. Afterwards it notifies DetectionEventManager.
 */
package com.obtatec.quarivan.business.services;

import android.os.Message;

import com.obtatec.quarivan.business.events.DetectionEventManager;
import com.obtatec.framework.log.Logger;

class DetectionTask implements Runnable {

	final LockScreenDetector mDetector;
	final Message mMessage;

	DetectionTask(LockScreenDetector detector, Message message) {
		mDetector = detector;
		mMessage = message;
	}

	@Override
	public void run() {
		Logger.trace(LockScreenDetector.TAG,
				"mIsLcdLighting " + mDetector.mLcdLighting + ","
						+ LockScreenDetector.isLcdCheckEnabled() + ","
						+ LockScreenDetector.isPhoneIdle());
		// Each wait can block, and onScreenOff may clear mLcdLighting in the meantime, so the flag
		// is read again before every step and detection is abandoned once the screen goes dark.
		if (mDetector.mLcdLighting) {
			// 依次检查亮屏与锁屏状态，仍亮屏且条件满足时发送消息
			if (mDetector.mLcdLighting && LockScreenDetector.sDetector.shouldWaitForScreen()) {
				LockScreenDetector.sDetector.waitForScreen();
			}
			if (mDetector.mLcdLighting && LockScreenDetector.sDetector.isKeyguardLocked()) {
				LockScreenDetector.sDetector.waitForUnlock();
			}
			if (mDetector.mLcdLighting && LockScreenDetector.sDetector.shouldWaitForScreen()) {
				LockScreenDetector.sDetector.waitForScreen();
			}
			if (mDetector.mLcdLighting && LockScreenDetector.sDetector.isAnimationReady()
					&& LockScreenDetector.isLcdCheckEnabled()
					&& LockScreenDetector.isPhoneIdle()) {
				// In DataService.onScreenOn this message is MSG_SCREEN_ON for mHandler, which then
				// starts the animation.
				mMessage.sendToTarget();
			}
			// Reached only when the screen was lit at the start of the task, whether or not the
			// message was sent.
			DetectionEventManager.getInstance().onDetectionFinished();
		}
	}

}
