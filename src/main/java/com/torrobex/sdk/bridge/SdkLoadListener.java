package com.torrobex.sdk.bridge;

import dalvik.system.DexClassLoader;

/**
 * Listener notified once the sdk core class loader is ready
 *
 */
public interface SdkLoadListener {

    public abstract void onSdkLoaded(DexClassLoader loader);
}
