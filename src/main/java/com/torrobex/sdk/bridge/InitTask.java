/*
 * Deferred call that replays SdkBridge.init with the Context captured at the first call, made
 * while the loaded API's init method was unresolved.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;

final class InitTask extends ApiTask {
    final Context context;
    final SdkBridge sdkBridge;

    InitTask(SdkBridge bridge, String taskId, Context context) {
        super(taskId);
        this.sdkBridge = bridge;
        this.context = context;
    }

    @Override
    public final void run() {
        this.sdkBridge.init(this.context);
    }
}
