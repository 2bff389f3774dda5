/*
 * Keeps the delivered Intent and passes it to ActivityDelegate.newIntent when run. SdkLoader drops
 * an earlier pending task that shares the same tag object.
 */
package com.torrobex.sdk.bridge;

import android.content.Intent;

final class ActivityNewIntentTask extends ApiTask {

    final ActivityDelegate owner;
    final Intent intent;

    ActivityNewIntentTask(final ActivityDelegate owner, final String tag,
            final Intent intent) {
        super(tag);
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.owner.newIntent(this.intent);
    }
}
