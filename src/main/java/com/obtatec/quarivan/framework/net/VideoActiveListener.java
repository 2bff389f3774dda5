/*
 * Network listener for VideoAutoDownloader: when the network becomes active it asks
 * DownloadManager to ensure a download, passing null, and when it becomes inactive it pauses the
 * download for the default theme name.
 */
package com.obtatec.quarivan.framework.net;

import com.obtatec.amiweathertheme.ThemeUtil;
import com.obtatec.amiweathertheme.download.DownloadManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkActiveListener;

class VideoActiveListener extends NetworkActiveListener {

    final VideoAutoDownloader owner;

    VideoActiveListener(VideoAutoDownloader parent) {
        owner = parent;
    }

    @Override
    public void onActiveChanged(boolean active) {
        Logger.V("Weather_AutoDownloadVideo", "----------------active = " + active);
        if (active) {
            DownloadManager.getInstance().ensureDownload(null);
        } else {
            DownloadManager.getInstance().pauseAndRemove(ThemeUtil.DEFAULT_THEME_NAME);
        }
    }

}
