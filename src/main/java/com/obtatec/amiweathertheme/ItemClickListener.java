/*
 * Handles a tap on a theme row by opening a preview. It uses the current theme's own preview, the
 * default theme's video folder, or the theme's extracted folder. If that folder lacks enough video
 * files it shows a low-space toast or starts extraction, and extraction finishes in
 * DownloadCompleteListener.
 */
package com.obtatec.amiweathertheme;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.amiweathertheme.download.ThemeInfo;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {
    
    final ThemeActivity activity;
    
    ItemClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {

        // The list index maps straight into activity.themes, because the adapter shows that same
        // list in the same order.
        ThemeInfo theme = (ThemeInfo) activity.themes.get(index);
        // While a switch is not allowed, the tap is ignored before anything else is checked,
        // including a null theme.
        if (!ThemeDownloadManager.getInstance().canSwitch()) {
            return;
        }
        if (theme != null) {
            String themeName = theme.getName();
            if (ThemeDownloadManager.getInstance().isCurrentIdentify(themeName)) {
                // A null path adds no preview_path extra, so the preview opens without a folder
                // for the theme that is currently applied.
                activity.openPreview(null);
            } else {
                // With auto refresh disabled, the default theme previews from VideoConfigManager.videoDir
                // and needs no package file.
                if (AppConfig.isAutoRefreshDisabled() && themeName.equals(ThemeConfig.getCurrentTheme())) {
                    activity.openPreview(VideoConfigManager.videoDir);
                } else {
                    File f = new File(theme.getDownloadedPath());
                    if (f != null && f.exists()) {
                        String themePath = theme.getExtractPath();
                        // Extraction runs only when the folder is not complete and space is not
                        // low. Otherwise the existing folder is previewed directly, or the user is
                        // warned without extracting.
                        if (ThemeDownloadManager.getInstance().hasEnoughVideoFiles(themePath)) {
                            activity.openPreview(themePath);
                        } else if (StorageManagerProxy.getInstance().isSpaceLow()) {
                            ToastHelper.show(R.string.toast_sd_card_storage_space_not_enough, activity);
                        } else {
                            activity.showProgressDialog(activity.getResources().getString(R.string.theme_decodeing));
                            ThemeDownloadManager.getInstance().extractTheme(theme);
                        }
                    } else {
                        ToastHelper.show(R.string.toast_theme_file_not_found, activity);
                    }
                }
            }
        }
    }
};
