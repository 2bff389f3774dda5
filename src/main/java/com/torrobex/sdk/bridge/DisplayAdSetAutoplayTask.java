/*
 * Replays setAutoplay on DisplayAdProxy once the core is loaded. The tag the proxy supplies makes
 * a newer pending value replace an older one.
 */
package com.torrobex.sdk.bridge;

final class DisplayAdSetAutoplayTask extends ApiTask {

    final DisplayAdProxy owner;
    final boolean autoplay;

    DisplayAdSetAutoplayTask(final DisplayAdProxy owner, final String tag,
            final boolean autoplay) {
        super(tag);
        this.owner = owner;
        this.autoplay = autoplay;
    }

    @Override
    public final void run() {
        this.owner.setAutoplay(this.autoplay);
    }
}
