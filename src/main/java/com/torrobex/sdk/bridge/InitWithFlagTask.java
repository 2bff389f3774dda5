/*
 * Deferred call that replays SdkBridge.initWithFlag with the Context and enableTest flag captured
 * at the first call. SdkBridge creates it under task id "INIT2" while its two-argument init method
 * is unresolved.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;

final class InitWithFlagTask extends ApiTask {
    final Context context;
    final boolean enableTest;
    final SdkBridge sdkBridge;

    InitWithFlagTask(SdkBridge bridge, String taskId, Context context, boolean enableTest) {
        super(taskId);
        this.sdkBridge = bridge;
        this.context = context;
        this.enableTest = enableTest;
    }

    @Override
    public final void run() {
        this.sdkBridge.initWithFlag(this.context, this.enableTest);
    }
}
