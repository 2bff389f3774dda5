/*
 * Queued task that replays loadAd on an InterstitialAdBridge, passing the stored long delay value.
 */
package com.torrobex.sdk.bridge;

final class LongTask extends ApiTask {
	final InterstitialAdBridge owner;
	final long value;

	LongTask(InterstitialAdBridge owner, long delayed) {
		this.owner = owner;
		this.value = delayed;
	}

	@Override
	public final void run() {
		this.owner.loadAd(this.value);
	}
}
