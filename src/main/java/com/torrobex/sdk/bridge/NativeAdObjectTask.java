/*
 * Queued task that replays setNativeAd on the NativeAdPlayer with the stored native ad object,
 * tagged by name.
 */
package com.torrobex.sdk.bridge;

final class NativeAdObjectTask extends ApiTask {
	final NativeAdPlayer owner;
	final Object value;

	NativeAdObjectTask(NativeAdPlayer owner, String name, Object nativeAdImpl) {
		super(name);
		this.owner = owner;
		this.value = nativeAdImpl;
	}

	@Override
	public final void run() {
		this.owner.setNativeAd(this.value);
	}
}
