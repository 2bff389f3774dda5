/*
 * Runnable that moves a strip's offset linearly over time by reposting itself to the strip each
 * frame. run takes the seconds elapsed since construction, caps them at the duration, and sets the
 * offset to baseOffset plus the rounded product of speed and elapsed time.
 */
package com.umeng.newxp.view;

import android.util.Log;

class HorizontalStripAnimator implements Runnable {
	final AbsHorizontalStrip strip;
	private float durationSec;
	private long startNanos;
	private float speed;

	public HorizontalStripAnimator(AbsHorizontalStrip strip, float speed,
			long duration) {
		this.strip = strip;
		this.startNanos = System.nanoTime();
		// 毫秒转换为秒
		this.durationSec = (duration / 1000.0F);
		this.speed = speed;
	}

	private void postFrame() {
		strip.post(this);
	}

	public void start() {
		this.postFrame();
	}

	@Override
	public void run() {

		float durationDelta = (System.nanoTime() - this.startNanos)
				/ 1E09F;

		if (durationDelta > this.durationSec) {
			durationDelta = this.durationSec;
		}

		float valueDelta = speed * durationDelta;
		float finalValue = this.strip.baseOffset + Math.round(valueDelta);
		Log
				.d(AbsHorizontalStrip.TAG,
						"do animation " + finalValue + "  "
								+ durationDelta);

		strip.setViewPositionOffset(finalValue);

		// Reposting stops after the capped frame, so with speed 200 and 500 ms the last frame
		// lands exactly on baseOffset + 100.
		if (durationDelta < this.durationSec) {
			this.postFrame();
		}
	}
}
