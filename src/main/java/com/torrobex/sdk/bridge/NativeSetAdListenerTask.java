/*
 * Holds an AdListener and replays setAdListener on NativeAdProxy after loading. Its tag means only
 * the latest listener queued before loading survives.
 */
package com.torrobex.sdk.bridge;

import com.torrobex.sdk.AdListener;

final class NativeSetAdListenerTask extends ApiTask {

    final NativeAdProxy owner;
    final AdListener listener;

    NativeSetAdListenerTask(final NativeAdProxy owner, final String tag,
            final AdListener listener) {
        super(tag);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.setAdListener(this.listener);
    }
}
