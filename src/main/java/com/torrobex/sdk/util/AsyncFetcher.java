/*
 * Runs file downloads and JSON fetches on one background thread, so tasks execute one at a time in
 * submission order. Each task reports through its FetchCallback on that thread.
 */
package com.torrobex.sdk.util;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncFetcher {
    private ExecutorService executor = null;

    public AsyncFetcher() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * ExecutorService.shutdown lets already queued tasks finish, and nulling the field makes
     * repeated calls do nothing.
     */
    public final void shutdown() {
        if (this.executor != null) {
            this.executor.shutdown();
            this.executor = null;
        }
    }

    public final synchronized void downloadFile(String url, File file, FetchCallback callback) {
        this.executor.execute(new FileDownloadTask(this, url, file, callback));
    }

    public final synchronized void fetchJson(String urlBase, String extras, FetchCallback callback) {
        this.executor.execute(new JsonFetchTask(this, urlBase, extras, callback));
    }
}
