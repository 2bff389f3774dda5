/*
 * Queued task that replays setAutoplay on the NativeAdPlayer with the flag stored when the call
 * was deferred.
 */
package com.torrobex.sdk.bridge;

final class AutoplayTask extends ApiTask {
	final NativeAdPlayer owner;
	final boolean value;

	AutoplayTask(NativeAdPlayer owner, String subtype, boolean autoplay) {
		super(subtype);
		this.owner = owner;
		this.value = autoplay;
	}

	@Override
	public final void run() {
		this.owner.setAutoplay(this.value);
	}
}
