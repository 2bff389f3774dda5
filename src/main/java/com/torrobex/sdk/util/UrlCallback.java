package com.torrobex.sdk.util;

import org.json.JSONObject;

import java.io.File;

final class UrlCallback implements FetchCallback {

    UrlCallback(final DexUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(int iStatusCode) {
        Logger.warn(String.format("Download onFailure : %d", iStatusCode));
        this.owner.downloading = false;
        this.owner.retryCount += 1;
        if (this.owner.retryCount < this.owner.maxRetries) {
            this.owner.handler.postDelayed(this.owner.checkRunnable, this.owner.retryIntervalMs);
            this.owner.scheduled = true;
        } else {
            this.owner.stop();
        }
    }

    @Override
    public final void onSuccess(JSONObject joResponse) {
        long lUpdatedTime = joResponse.optLong("updated_time", 0L);
        String strUrl = joResponse.optString("url", null);
        String strSignature = joResponse.optString("signature", null);
        if (lUpdatedTime == this.owner.updateStore.getServerUpdatedTime() || strUrl == null) {
            this.owner.stop();
            this.owner.downloading = false;
            this.owner.updateStore.setUpdatedTime(System.currentTimeMillis());
        } else {
            Logger.warn(String.format("Download url : %s", strUrl));
            this.owner.downloader.downloadFile(strUrl,
                    this.owner.context == null ? null : new File(this.owner.context.getDir("sdkpatch", 0), "encsdk"),
                    new DexDownloadCallback(this, strSignature));
        }
    }

    final DexUpdater owner;
}
