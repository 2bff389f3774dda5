/*
 * Replays setWidth on DisplayAdProxy after the core loads. Under the proxy's tag, only the last
 * pending width value is kept.
 */
package com.torrobex.sdk.bridge;

final class DisplayAdSetWidthTask extends ApiTask {

    final DisplayAdProxy owner;
    final int width;

    DisplayAdSetWidthTask(final DisplayAdProxy owner, final String tag,
            final int width) {
        super(tag);
        this.owner = owner;
        this.width = width;
    }

    @Override
    public final void run() {
        this.owner.setWidth(this.width);
    }
}
