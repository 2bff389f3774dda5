/*
 * Holds a View.OnTouchListener and replays setOnTouchListener on NativeAdProxy after loading. Its
 * tag keeps only the latest pending touch listener.
 */
package com.torrobex.sdk.bridge;

import android.view.View;

final class NativeSetOnTouchListenerTask extends ApiTask {

    final NativeAdProxy owner;
    final View.OnTouchListener listener;

    NativeSetOnTouchListenerTask(final NativeAdProxy owner, final String tag,
            final View.OnTouchListener listener) {
        super(tag);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.setOnTouchListener(this.listener);
    }
}
