/*
 * Captures the creation Bundle and forwards it to ActivityDelegate.create when run. The tag lets
 * SdkLoader replace a pending task with the same tag.
 */
package com.torrobex.sdk.bridge;

import android.os.Bundle;

final class ActivityCreateTask extends ApiTask {

    final ActivityDelegate owner;
    final Bundle bundle;

    ActivityCreateTask(final ActivityDelegate owner, final String tag,
            final Bundle bundle) {
        super(tag);
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        this.owner.create(this.bundle);
    }
}
