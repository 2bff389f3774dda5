/*
 * Runs checkAndRestore in the background; scheduleRestore schedules it when next differs from
 * current.
 */
package com.obtatec.amiweathertheme.download;

class ThemeRestoreTask implements Runnable {
    final ThemeDownloadManager themeManager;

    ThemeRestoreTask(ThemeDownloadManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void run() {
        themeManager.checkAndRestore();
    }
}
