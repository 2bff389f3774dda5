/*
 * Deferred call that runs SdkBridge.resume; resume creates it while onActivityResume is
 * unresolved.
 */
package com.torrobex.sdk.bridge;

final class ResumeTask extends ApiTask {
    final SdkBridge sdkBridge;

    ResumeTask(SdkBridge bridge) {
        super();
        this.sdkBridge = bridge;
    }

    @Override
    public final void run() {
        this.sdkBridge.resume();
    }
}
