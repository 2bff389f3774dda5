/*
 * Holds a Configuration and, when run, passes it to ActivityDelegate.configurationChanged. Its tag
 * lets SdkLoader.enqueueTask replace an earlier pending task that has the same tag.
 */
package com.torrobex.sdk.bridge;

import android.content.res.Configuration;

final class ActivityConfigChangedTask extends ApiTask {

    final ActivityDelegate owner;
    final Configuration config;

    ActivityConfigChangedTask(final ActivityDelegate owner, final String tag,
            final Configuration config) {
        super(tag);
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        this.owner.configurationChanged(this.config);
    }
}
