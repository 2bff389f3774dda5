/*
 * Downloads the file a link on the splash ad page offers, through the system DownloadManager, to
 * buildDownloadPath of the link's path. A file whose download is already pending or running is
 * not queued again.
 */
package com.obtatec.quarivan.business.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;

import java.io.File;

class SplashDownloadListener implements DownloadListener {

    final SplashAdDisplayActivity activity;

    SplashDownloadListener(SplashAdDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        String path = SplashAdDisplayActivity.buildDownloadPath(SplashAdDisplayActivity.extractUrlPath(url));
        int status = activity.queryDownloadStatus(path);
        if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.setDestinationUri(Uri.fromFile(new File(path)));
        DownloadManager downloadManager = (DownloadManager) activity
                .getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
