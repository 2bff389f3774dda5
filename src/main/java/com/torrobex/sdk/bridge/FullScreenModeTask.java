/*
 * Queued task that replays setFullScreenMode on the NativeAdPlayer with the mode captured when the
 * call was deferred, under the given subtype.
 */
package com.torrobex.sdk.bridge;

import com.torrobex.sdk.NativeAd.FullScreenMode;

final class FullScreenModeTask extends ApiTask {
	final NativeAdPlayer owner;
	final FullScreenMode mode;

	FullScreenModeTask(NativeAdPlayer owner, String subtype,
			FullScreenMode mode) {
		super(subtype);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public final void run() {
		this.owner.setFullScreenMode(this.mode);
	}
}
