/*
 * Applies one downloaded theme on a background thread. It sets the manager's applying flag and
 * records the theme as the next identify. It then either reloads the built-in config or extracts
 * the theme zip into the theme directory. Every registered ThemeCallback is told the outcome, and
 * on success the stored identifies are rotated before applying is cleared.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.quarivan.videoconfig.ZipUtils;
import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.component.AppComponents;

class ApplyThemeTask implements Runnable {
    final ThemeDownloadManager themeManager;

    private ThemeInfo theme;

    public ApplyThemeTask(ThemeDownloadManager themeManager,
                          ThemeInfo theme) {
        this.themeManager = themeManager;
        this.theme = theme;
    }

    @Override
    public void run() {
        boolean installed = true;
        // Set first so that applyTheme reports busy and canSwitch returns false while this runs.
        themeManager.applying.set(true);
        themeManager.initIdentify(theme.getName());
        // The directory is wiped unless auto refresh is disabled and it is the shared video
        // directory.
        if (!AppConfig.isAutoRefreshDisabled() || !themeManager.getThemeDir().equals(VideoConfigManager.videoDir)) {
            ThemeConfig.deleteRecursively(themeManager.getThemeDir());
        }
        // The basic identify is the built-in theme; it decides the storage directory and whether a
        // zip is extracted.
        boolean isBasicIdentify = theme.getName().equals(ThemeConfig.getCurrentTheme());
        VideoConfigManager.switchStorageDir(isBasicIdentify);
        if (isBasicIdentify && AppConfig.isAutoRefreshDisabled()) {
            VideoConfigManager.reloadConfig();
        } else if (!ZipUtils.extractTheme(theme.getDownloadedPath(), themeManager.getThemeDir(), isBasicIdentify == false)) {
            // On a failed extraction, checkAndRestore brings back the current or last theme, and
            // failure is reported.
            themeManager.checkAndRestore();
            installed = false;
        } else {
            themeManager.themeConfig = themeManager.loadProperties(themeManager.getThemeDir() + "theme_config.properties");
            themeManager.readThemeType(theme);
        }
        boolean isCurrent = isBasicIdentify && themeManager.isCurrentIdentify(theme.getName());
        synchronized (themeManager.mCallbacks) {
            for (ThemeCallback themeCallback : themeManager.mCallbacks) {
                themeCallback.onThemeApplied(installed, isCurrent, theme.getType());
            }
        }
        if (installed) {
            Logger.onEventWithLabel(AppComponents.context,
                    ChannelStatKeys.athKey,
                    theme.getName());
            // Only a successful apply logs the event and moves the next identify into current.
            themeManager.advanceTheme(theme.getType());
        }
        themeManager.applying.set(false);
    }
}
