/*
 * Holds the NativeAdManager instance, created the first time this holder class is used.
 */
package com.obtatec.quarivan.business.liebao;

final class NativeAdManagerHolder {

	public static final NativeAdManager INSTANCE = new NativeAdManager();

	private NativeAdManagerHolder() {
	}
}
