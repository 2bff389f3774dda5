/*
 * Holds an AdListener and replays setAdListener on DisplayAdProxy after loading. Its tag means
 * only the latest listener queued before loading survives.
 */
package com.torrobex.sdk.bridge;

import com.torrobex.sdk.AdListener;

final class DisplayAdSetListenerTask extends ApiTask {

    final DisplayAdProxy owner;
    final AdListener listener;

    DisplayAdSetListenerTask(final DisplayAdProxy owner, final String tag,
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
