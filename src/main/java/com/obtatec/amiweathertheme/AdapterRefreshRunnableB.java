/*
 * Posted from ThemeDownloadListener.onStopped; it redraws the theme list on the handler's thread,
 * just as the completed-download runnable does.
 */
package com.obtatec.amiweathertheme;

class AdapterRefreshRunnableB implements Runnable {
    
    final ThemeDownloadListener listener;

    AdapterRefreshRunnableB(ThemeDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.adapter.notifyDataSetChanged();
    }
};
