/*
 * Queued task that replays play on the NativeAdPlayer, tagged with the given subtype.
 */
package com.torrobex.sdk.bridge;

final class PlayTask extends ApiTask {
	final NativeAdPlayer owner;

	PlayTask(NativeAdPlayer owner, String subtype) {
		super(subtype);
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.play();
	}
}
