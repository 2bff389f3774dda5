/*
 * Replays a deferred loadAd(delayMillis) on DisplayAdProxy. It has no tag, so SdkLoader keeps
 * every queued load and never replaces one.
 */
package com.torrobex.sdk.bridge;

final class DisplayAdLoadAdTask extends ApiTask {

    final DisplayAdProxy owner;
    final long delayMillis;

    DisplayAdLoadAdTask(final DisplayAdProxy owner, final long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        this.owner.loadAd(this.delayMillis);
    }
}
