/*
 * Queued task that replays destroy on the NativeAdPlayer it was created for.
 */
package com.torrobex.sdk.bridge;

final class DestroyTask extends ApiTask {
	final NativeAdPlayer owner;

	DestroyTask(NativeAdPlayer owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.destroy();
	}
}
