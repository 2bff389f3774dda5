package com.torrobex.sdk.util;

import android.content.Context;
import android.os.Handler;

import com.torrobex.sdk.config.DebugConfig;
import com.torrobex.sdk.metadata.MetadataStore;

public final class DexUpdater implements BoolCallback {

    public DexUpdater(Context context, MetadataStore store, Handler handler) {
        this.context = null;
        this.checker = null;
        this.downloader = null;
        this.updateStore = null;
        this.handler = null;
        this.retryCount = 0;
        this.stopped = false;
        this.downloading = false;
        this.scheduled = false;
        this.listener = null;
        this.checkRunnable = new CheckRunnable(this);

        this.context = context;
        this.updateStore = store;
        this.handler = handler;
        this.downloader = new AsyncFetcher();
        this.checker = new UpdateChecker(this.context, this);
    }

    public final void start() {
        this.checker.start();
    }

    public final void setListener(UpdateListener l) {
        this.listener = l;
    }

    @Override
    public final void onResult(boolean bResult) {
        if (bResult) {
            this.checkForUpdate();
        } else {
            this.cancelScheduled();
        }
    }

    public final void stop() {
        this.cancelScheduled();
        this.handler = null;
        if (this.downloader != null) {
            this.downloader.shutdown();
            this.downloader = null;
        }
        this.stopped = true;
    }

    private void cancelScheduled() {
        if (!this.stopped && this.scheduled) {
            this.handler.removeCallbacks(this.checkRunnable);
            this.scheduled = false;
        }
    }

    public final void checkForUpdate() {
        if (!this.scheduled && !this.downloading && !this.stopped) {
            long lCurrentTime = System.currentTimeMillis();
            if (this.updateStore.getRefreshInterval() < Math.abs(lCurrentTime - this.updateStore.getUpdatedTime())) {
                this.downloading = true;
                String strUrl = String.format("%s/%s%s.json", DebugConfig.serverUrl,
                        this.updateStore.isEnabled() ? "TEST/" : "", SdkConfig.getConfig(context).getSdkName());
                this.downloader.fetchJson(strUrl, null, new UrlCallback(this));
            }
        }
    }

    // constants
    final int maxRetries = 3;
    final long retryIntervalMs = 60000L; // 60 seconds
    // interface
    UpdateListener listener;
    // callback
    Runnable checkRunnable;
    // components
    Context context;
    UpdateChecker checker;
    AsyncFetcher downloader;
    MetadataStore updateStore;
    Handler handler;
    // state
    int retryCount;
    boolean stopped;
    boolean downloading;
    boolean scheduled;
}
