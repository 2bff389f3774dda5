/*
 * Tracks a single load of the core SDK for one bridge. register subscribes to the settings'
 * SdkLoader, calls made before loading go through enqueue, and onSdkLoaded runs initImpl.
 */
package com.torrobex.sdk.bridge;

import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

public class BaseBridge implements SdkLoadListener {

    private boolean loaded = false;
    private SdkLoader loader = null;
    protected Object target = null;

    protected final void enqueue(final ApiTask task) {
        if (this.loader != null) {
            this.loader.enqueueTask(task);
        } else {
            Logger.warn("Add pending invocation after sdk unloaded");
        }
    }

    protected boolean initImpl(final DexClassLoader loader) { return true; }

    /**
     * Holds the bridge's lock, so only the first successful initImpl counts. After success the
     * loader reference is dropped, so any later enqueue call only logs a warning.
     */
    @Override
    public final synchronized void onSdkLoaded(final DexClassLoader loader) {
        if (!this.loaded) {
            try {
                if (this.initImpl(loader)) {
                    this.loaded = true;
                    this.loader = null;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    protected final void register(final SdkSettings settings) {
        this.loader = settings.getDownloader();
        this.loader.addListener(this);
    }
}
