/*
 * Replays a deferred loadAd(delayMillis) on NativeAdProxy. Having no tag, it is never replaced in
 * SdkLoader's queue.
 */
package com.torrobex.sdk.bridge;

final class NativeLoadAdTask extends ApiTask {

    final NativeAdProxy owner;
    final long delayMillis;

    NativeLoadAdTask(final NativeAdProxy owner, final long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        this.owner.loadAd(this.delayMillis);
    }
}
