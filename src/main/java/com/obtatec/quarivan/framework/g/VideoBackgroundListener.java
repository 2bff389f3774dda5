/*
 * Asks ThemeManager for a theme download on every Wi-Fi change: with Wi-Fi active it passes null,
 * without Wi-Fi it passes the default theme name.
 */
package com.obtatec.quarivan.framework.g;

import com.obtatec.amiweathertheme.ThemeFileUtil;
import com.obtatec.amiweathertheme.manager.ThemeManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.WifiStateAdapter;

class VideoBackgroundListener extends WifiStateAdapter {

    final AutoDownloadVideoManager manager;
    
    VideoBackgroundListener(AutoDownloadVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWifiChanged(boolean active) {
        Logger.verbose("Weather_AutoDownloadVideo", "----------------active = " + active);
        // Every change issues a request, so repeated toggles lead to repeated downloadTheme calls.
        if (active) {
            ThemeManager.getInstance().downloadTheme(null);
        } else {
            ThemeManager.getInstance().downloadTheme(ThemeFileUtil.DEFAULT_THEME_NAME);
        }
    }
}
