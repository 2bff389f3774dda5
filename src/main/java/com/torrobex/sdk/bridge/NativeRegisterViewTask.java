/*
 * Holds a View and replays registerViewForInteraction on NativeAdProxy after loading. Its tag lets
 * a newer pending single-view registration replace it.
 */
package com.torrobex.sdk.bridge;

import android.view.View;

final class NativeRegisterViewTask extends ApiTask {

    final NativeAdProxy owner;
    final View view;

    NativeRegisterViewTask(final NativeAdProxy owner, final String tag,
            final View view) {
        super(tag);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        this.owner.registerViewForInteraction(this.view);
    }
}
