/*
 * Queued task that replays setWindowVisibility on the NativeAdPlayer with the stored visibility
 * value, tagged by subtype.
 */
package com.torrobex.sdk.bridge;

final class WindowVisibilityTask extends ApiTask {
	final NativeAdPlayer owner;
	final int visibility;

	WindowVisibilityTask(NativeAdPlayer owner, String subtype, int visibility) {
		super(subtype);
		this.owner = owner;
		this.visibility = visibility;
	}

	@Override
	public final void run() {
		this.owner.setWindowVisibility(this.visibility);
	}
}
