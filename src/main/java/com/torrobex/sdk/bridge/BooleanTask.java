package com.torrobex.sdk.bridge;

/**
 * Queued task that replays setAutoClose on an InterstitialAdBridge with the flag captured at
 * construction.
 */
final class BooleanTask extends ApiTask {
	final InterstitialAdBridge owner;
	final boolean value;

	BooleanTask(InterstitialAdBridge owner, boolean isAutoClose) {
		this.owner = owner;
		this.value = isAutoClose;
	}

	@Override
	public final void run() {
		this.owner.setAutoClose(this.value);
	}
}
