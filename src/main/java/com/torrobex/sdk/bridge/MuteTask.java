/*
 * Queued task that replays mute on the NativeAdPlayer, tagged with the given subtype.
 */
package com.torrobex.sdk.bridge;

final class MuteTask extends ApiTask {
	final NativeAdPlayer owner;

	MuteTask(NativeAdPlayer owner, String subtype) {
		super(subtype);
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.mute();
	}
}
