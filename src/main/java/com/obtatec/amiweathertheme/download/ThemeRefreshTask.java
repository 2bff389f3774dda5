/*
 * Runs checkAndRestore in the background; ensureDefaultBackground schedules it when a built-in
 * background is missing.
 */
package com.obtatec.amiweathertheme.download;

class ThemeRefreshTask implements Runnable {
    final ThemeDownloadManager themeManager;

    ThemeRefreshTask(ThemeDownloadManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void run() {
        themeManager.checkAndRestore();
    }
}
