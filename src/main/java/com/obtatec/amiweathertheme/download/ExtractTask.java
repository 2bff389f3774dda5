/*
 * Extracts a theme zip's video files into the extract path on a background thread. The manager's
 * extracting flag is held meanwhile, so canSwitch returns false. A failed extraction deletes the
 * target, and the listener set at that moment, if any, gets the result.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.videoconfig.ZipUtils;
import com.obtatec.framework.util.FileUtils;

class ExtractTask implements Runnable {
    final ThemeDownloadManager themeManager;

    private String zipPath;

    private String identify;

    public ExtractTask(ThemeDownloadManager themeManager,String path, String identify) {
        this.themeManager = themeManager;
        this.zipPath = path;
        this.identify = identify;
    }

    @Override
    public void run() {
        themeManager.extracting.set(true);
        boolean success = ZipUtils.extractVideoFiles(zipPath, identify);
        if (!success) FileUtils.deleteFile(identify);
        if (themeManager.extractListener != null) themeManager.extractListener.onExtracted(success, identify);
        themeManager.extracting.set(false);
    }
}
