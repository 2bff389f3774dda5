/*
 * Runnable that calls ActivityDelegate.destroy when run. It carries a tag so SdkLoader can replace
 * a pending task with that tag.
 */
package com.torrobex.sdk.bridge;

final class ActivityDestroyTask extends ApiTask {

    final ActivityDelegate owner;

    ActivityDestroyTask(final ActivityDelegate owner, final String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.destroy();
    }
}
