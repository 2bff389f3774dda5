/*
 * Replays setPlace on DisplayAdProxy after the core loads. Under the proxy's tag, only the last
 * pending place value is kept.
 */
package com.torrobex.sdk.bridge;

final class DisplayAdSetPlaceTask extends ApiTask {

    final DisplayAdProxy owner;
    final int place;

    DisplayAdSetPlaceTask(final DisplayAdProxy owner, final String tag,
            final int place) {
        super(tag);
        this.owner = owner;
        this.place = place;
    }

    @Override
    public final void run() {
        this.owner.setPlace(this.place);
    }
}
