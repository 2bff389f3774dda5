/*
 * Posted from ThemeDownloadListener.onCompleted so the theme list is redrawn on the handler's
 * thread once a download finishes.
 */
package com.obtatec.amiweathertheme;

class AdapterRefreshRunnable implements Runnable {
    
    final ThemeDownloadListener listener;

    AdapterRefreshRunnable(ThemeDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.adapter.notifyDataSetChanged();
    }
};
