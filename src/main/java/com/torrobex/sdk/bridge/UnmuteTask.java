/*
 * Queued task that replays unmute on the NativeAdPlayer, tagged with the given subtype.
 */
package com.torrobex.sdk.bridge;

final class UnmuteTask extends ApiTask {
	final NativeAdPlayer owner;

	UnmuteTask(NativeAdPlayer owner, String subtype) {
		super(subtype);
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.unmute();
	}
}
