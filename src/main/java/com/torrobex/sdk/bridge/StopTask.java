/*
 * Queued task that replays stop on the NativeAdPlayer, tagged with the given subtype.
 */
package com.torrobex.sdk.bridge;

final class StopTask extends ApiTask {
	final NativeAdPlayer owner;

	StopTask(NativeAdPlayer owner, String subtype) {
		super(subtype);
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.stop();
	}
}
