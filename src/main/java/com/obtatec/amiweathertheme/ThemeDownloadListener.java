/*
 * Receives download events from DownloadManager for ThemeActivity. Each event is wrapped in a
 * runnable and posted to the activity's mHandler, so every adapter and toast change runs on that
 * handler's thread.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.amiweathertheme.download.DownloadListener;
import com.obtatec.amiweathertheme.download.Downloader.FailureError;

class ThemeDownloadListener implements DownloadListener {

    final ThemeActivity activity;

    ThemeDownloadListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String dir, FailureError error) {
        // Every branch below sets the message, so this first value only starts the switch.
        // NETWORK_ERROR and any other error both end on the generic failure text.
        int showRid = R.string.toast_download_failure;
        switch (error) {
            case CREATEFILE_ERROR:
                showRid = R.string.toast_save_video_error;
                break;
            case LOW_MEMORY:
                showRid = R.string.toast_save_video_error_low_memory;
                break;
            case NETWORK_ERROR:
                showRid = R.string.toast_download_failure;
                break;
            default:
                showRid = R.string.toast_download_failure;
                break;
        }
        activity.mHandler.post(new ShowToastRunnable(this, showRid));

    }

    @Override
    public void onProgress(int progress, String dir) {
        // The dir argument is the download key; ProgressUpdateRunnable matches it against theme
        // names to find the row.
        activity.mHandler.post(new ProgressUpdateRunnable(this, dir, progress));
    }

    @Override
    public void onCompleted(String dir) {
        activity.mHandler.post(new AdapterRefreshRunnable(this));
    }

    @Override
    public void onStopped(String dir) {
        activity.mHandler.post(new AdapterRefreshRunnableB(this));
    }
}
