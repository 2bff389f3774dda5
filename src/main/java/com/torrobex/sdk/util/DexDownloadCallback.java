package com.torrobex.sdk.util;

import org.json.JSONObject;

import java.io.File;

final class DexDownloadCallback implements FetchCallback {

    DexDownloadCallback(final UrlCallback owner, final String strSignature) {
        this.outer = owner;
        this.signature = strSignature;
    }

    @Override
    public final void onFailure(int iStatusCode) {
        Logger.debug("Failed to download dex");
        this.outer.owner.downloading = false;
        this.outer.owner.retryCount += 1;
        if (this.outer.owner.retryCount < this.outer.owner.maxRetries) {
            this.outer.owner.handler.postDelayed(this.outer.owner.checkRunnable, this.outer.owner.retryIntervalMs);
            this.outer.owner.scheduled = true;
        } else {
            this.outer.owner.stop();
        }
    }

    @Override
    public final void onSuccess(JSONObject joMeta) {
        if (DexDecryptor.verifyAndDecrypt(SdkConfig.getConfig(this.outer.owner.context).getSdkName(),
                this.outer.owner.context == null ? null : new File(this.outer.owner.context.getDir("sdkpatch", 0), "encsdk"), this.signature,
                this.outer.owner.context == null ? null : new File(this.outer.owner.context.getDir("sdkpatch", 0), "sdk.jar"))) {
            this.outer.owner.updateStore.saveMetadata(joMeta);
            if (this.outer.owner.listener != null) {
                this.outer.owner.listener.onUpdated();
            }
            this.outer.owner.stop();
        } else {
            Logger.debug("Failed to decrypt dex");
            this.outer.owner.retryCount += 1;
            if (this.outer.owner.retryCount < this.outer.owner.maxRetries) {
                this.outer.owner.handler.postDelayed(this.outer.owner.checkRunnable, this.outer.owner.retryIntervalMs);
                this.outer.owner.scheduled = true;
            } else {
                this.outer.owner.stop();
            }
        }
        this.outer.owner.downloading = false;
        this.outer.owner.updateStore.setUpdatedTime(System.currentTimeMillis());
    }

    // attributes
    final UrlCallback outer;
    final String signature;
}
