/*
 * Running this task calls ActivityDelegate.backPressed. Its tag lets SdkLoader replace an earlier
 * pending task that carries the same tag.
 */
package com.torrobex.sdk.bridge;

final class ActivityStartTask extends ApiTask {

    final ActivityDelegate owner;

    ActivityStartTask(final ActivityDelegate owner, final String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.backPressed();
    }
}
