/*
 * A storage listener that, when storage becomes enabled, points ThemeFileUtil's shared base
 * directory at the app's external "download" files folder, if none is set yet. It also derives the
 * default theme path from it. Disabling storage changes nothing.
 */
package com.obtatec.quarivan;

import com.obtatec.amiweathertheme.ThemeFileUtil;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.storage.StorageListener;

import java.io.File;

class DownloadPathInitializer implements StorageListener {
    final WeatherApplication application;

    DownloadPathInitializer(WeatherApplication application) {
        this.application = application;
    }

    @Override
    public void onEnabled() {
        // The null check means only the first enable sets the paths; later enables keep them.
        if (ThemeFileUtil.sBaseDir == null) {
            ThemeFileUtil.sBaseDir = AppConstants.appContext.getExternalFilesDir("download")
                    .getPath() + File.separator;

            // The trailing separator above lets the name be appended directly, giving base +
            // DEFAULT_THEME_NAME + "_downloaded.zip".
            ThemeFileUtil.DEFAULT_THEME_PATH = ThemeFileUtil.sBaseDir + ThemeFileUtil.DEFAULT_THEME_NAME + "_downloaded.zip";
        }

    }

    @Override
    public void onDisabled() {

    }
}
