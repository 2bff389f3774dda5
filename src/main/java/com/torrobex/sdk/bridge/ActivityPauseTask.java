/*
 * Runnable that calls ActivityDelegate.pause when run. Its tag lets SdkLoader swap out an earlier
 * pending task with that tag.
 */
package com.torrobex.sdk.bridge;

final class ActivityPauseTask extends ApiTask {

    final ActivityDelegate owner;

    ActivityPauseTask(final ActivityDelegate owner, final String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.pause();
    }
}
