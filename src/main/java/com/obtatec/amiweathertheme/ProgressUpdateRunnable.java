/*
 * Carries one progress value from a download callback to the handler's thread. There it updates
 * the matching row through ThemeListAdapter.updateProgress.
 */
package com.obtatec.amiweathertheme;

class ProgressUpdateRunnable implements Runnable {

    /**
     * The download key, compared in updateProgress against each theme's name.
     */
    final String dir;

    final int progress;
    
    final ThemeDownloadListener listener;
    
    ProgressUpdateRunnable(ThemeDownloadListener listener, String dir, int progress) {
        this.listener = listener;
        this.dir = dir;
        this.progress = progress;
    }

    @Override
    public void run() {
        listener.activity.adapter.updateProgress(dir, progress);
    }
};
