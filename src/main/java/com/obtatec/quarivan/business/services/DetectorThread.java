/*
 * Background looper thread for LockScreenDetector. It publishes sHandler once its looper is ready,
 * and postDetection ignores requests until then.
 */
package com.obtatec.quarivan.business.services;

import android.os.Handler;
import android.os.HandlerThread;

final class DetectorThread extends HandlerThread {

	DetectorThread(String name) {
		super(name);
	}

	@Override
	protected void onLooperPrepared() {
		LockScreenDetector.sHandler = new Handler(LockScreenDetector.sThread
				.getLooper());
	}

}
