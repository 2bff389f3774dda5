package com.torrobex.sdk.bridge;

import com.torrobex.sdk.AdListener;

/**
 * Queued task that replays setAdListener on an InterstitialAdBridge with the listener captured
 * when the call was made, tagged by name.
 */
final class ObjectTask extends ApiTask {
	final InterstitialAdBridge owner;
	final AdListener value;

	ObjectTask(InterstitialAdBridge owner, String name, AdListener adListener) {
		super(name);
		this.owner = owner;
		this.value = adListener;
	}

	@Override
	public final void run() {
		this.owner.setAdListener(this.value);
	}
}
