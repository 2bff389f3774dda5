/*
 * Deferred call that, when run, passes its stored tag list to SdkBridge.setAudienceTargetingTags.
 * SdkBridge creates it while that method is still unresolved.
 */
package com.torrobex.sdk.bridge;

import java.util.List;

final class AudienceTask extends ApiTask {
    final List tags;
    final SdkBridge sdkBridge;

    AudienceTask(SdkBridge bridge, String taskId, List tags) {
        super(taskId);
        this.sdkBridge = bridge;
        this.tags = tags;
    }

    @Override
    public final void run() {
        this.sdkBridge.setAudienceTargetingTags(this.tags);
    }
}
