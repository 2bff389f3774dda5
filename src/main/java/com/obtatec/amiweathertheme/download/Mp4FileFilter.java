/*
 * Accepts only names ending in ".mp4"; hasEnoughVideoFiles counts theme videos with it.
 */
package com.obtatec.amiweathertheme.download;

import java.io.File;
import java.io.FilenameFilter;

class Mp4FileFilter implements FilenameFilter {
    final ThemeDownloadManager themeManager;

    Mp4FileFilter(ThemeDownloadManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mp4");
    }
}
