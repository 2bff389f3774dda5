/*
 * Stand-in for the torrobex ad SDK's configuration (an SDK no registry serves): the SDK name DebugConfig
 * gives.
 */
package com.torrobex.sdk.util;

import android.content.Context;

import com.torrobex.sdk.config.DebugConfig;

public final class SdkConfig {
    private static final SdkConfig config = new SdkConfig();

    public static SdkConfig getConfig(Context context) {
        return config;
    }

    public String getSdkName() {
        return DebugConfig.sdkName;
    }
}
