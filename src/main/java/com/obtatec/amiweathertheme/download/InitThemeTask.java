/*
 * Seeds the theme directory with the bundled video config and theme config raw resources, then
 * zips the directory to the downloaded-theme path. Only when zipping succeeds are the stored
 * identifies reset to the built-in theme with type 1.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.videoconfig.ZipUtils;
import com.obtatec.amiweathertheme.ThemeConfig;

class InitThemeTask implements Runnable {
    final ThemeDownloadManager themeManager;

    InitThemeTask(ThemeDownloadManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void run() {
        themeManager.extractRawResource(R.raw.videoconfig,
                themeManager.getThemeDir() + "config.xml");
        themeManager
                .extractRawResource(R.raw.theme_config,
                        themeManager.getThemeDir() + ThemeConfig.CONFIG_FILE_NAME);

        if (ZipUtils.zipFile(themeManager.getThemeDir(),
                ThemeConfig.getDownloadedPath())) {
            themeManager.resetToDefault();
        }
    }
}
