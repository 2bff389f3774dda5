/*
 * Replays unregisterView on NativeAdProxy after loading. Its tag lets a later pending unregister
 * replace it.
 */
package com.torrobex.sdk.bridge;

final class NativeUnregisterViewTask extends ApiTask {

    final NativeAdProxy owner;

    NativeUnregisterViewTask(final NativeAdProxy owner, final String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.unregisterView();
    }
}
