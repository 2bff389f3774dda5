/*
 * Runnable that calls ActivityDelegate.resume when run. Its tag lets SdkLoader swap out an earlier
 * pending task with that tag.
 */
package com.torrobex.sdk.bridge;

final class ActivityResumeTask extends ApiTask {

    final ActivityDelegate owner;

    ActivityResumeTask(final ActivityDelegate owner, final String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.resume();
    }
}
