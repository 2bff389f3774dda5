/*
 * Runs on the activity's handler after ThemeDownloadManager reports an apply. It redraws the list,
 * turns off the data service, reloads the background, shows a toast unless skipNotice is set, and
 * closes the progress dialog.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.util.ToastHelper;

class PostDownloadRunnable implements Runnable {
    /**
     * Set from isCurrent in DownloadStatusListener, so re-applying the theme already in use shows
     * no toast.
     */
    final boolean skipNotice;

    /**
     * Set from !installed, so a failed install shows the restored-default message instead of
     * success.
     */
    final boolean isDefault;

    final DownloadStatusListener listener;
    
    PostDownloadRunnable (DownloadStatusListener listener, boolean skipNotice, boolean isDefault) {
        this.listener = listener;
        this.skipNotice = skipNotice;
        this.isDefault = isDefault;
    }
    
    @Override
    public void run() {
        listener.activity.adapter.notifyDataSetChanged();
        AppDataHolder.getInstance().setDataServiceEnabled(false);
        listener.activity.refreshBackground();
        if (!skipNotice) {
            if (isDefault) {
                ToastHelper.show(R.string.toast_restore_default_theme, listener.activity);
            } else {
                ToastHelper.show(R.string.theme_apply_success, listener.activity);
            }
        }
        listener.activity.dismissProgressDialog();
    }
};
