/*
 * Deferred call that runs SdkBridge.pause. Unlike most tasks here, it passes no task id to
 * ApiTask.
 */
package com.torrobex.sdk.bridge;

final class PauseTask extends ApiTask {
    final SdkBridge sdkBridge;

    PauseTask(SdkBridge bridge) {
        super();
        this.sdkBridge = bridge;
    }

    @Override
    public final void run() {
        this.sdkBridge.pause();
    }
}
