/*
 * Once storage becomes available, fills ThemeConfig's resource dir, base dir and downloaded-zip
 * path from the directories captured at construction, but only while no resource dir is set, so
 * this does not replace an earlier choice. For a current theme named t, the path is downloadDir +
 * "t_downloaded.zip".
 */
package com.obtatec.quarivan.application;

import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.storage.StorageListener;

class StorageCallback implements StorageListener {
    final WeatherApplication weatherApp;

    final String previewDir;
    final String downloadDir;
    
    StorageCallback(final WeatherApplication app, final String preview, final String download) {
        weatherApp = app;
        previewDir = preview;
        downloadDir = download;
    }
    
    @Override
    public void onStorageAvailable() {
        if (ThemeConfig.getResourceDir() == null) {
            ThemeConfig.setResourceDir(previewDir);
            ThemeConfig.setBaseDir(downloadDir);
            ThemeConfig.setDownloadedPath(downloadDir + ThemeConfig.getCurrentTheme() + "_downloaded.zip");
        }
    }

    @Override
    public void onStorageUnavailable() {}
    
}
