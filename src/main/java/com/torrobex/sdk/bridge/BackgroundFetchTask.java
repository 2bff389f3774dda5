/*
 * Deferred call that, when run, asks SdkBridge.startBackgroundFetch to trigger the fetch again
 * once the bridge may have resolved its method.
 */
package com.torrobex.sdk.bridge;

final class BackgroundFetchTask extends ApiTask {
    final SdkBridge sdkBridge;

    BackgroundFetchTask(SdkBridge bridge, String taskId) {
        super(taskId);
        this.sdkBridge = bridge;
    }

    @Override
    public final void run() {
        this.sdkBridge.startBackgroundFetch();
    }
}
