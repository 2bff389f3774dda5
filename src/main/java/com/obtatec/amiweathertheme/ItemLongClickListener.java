/*
 * Offers to delete a theme on long-press. The dialog appears only when the theme's package file
 * exists and the theme is neither the configured current theme nor the one ThemeDownloadManager
 * reports as current.
 */
package com.obtatec.amiweathertheme;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.amiweathertheme.download.ThemeInfo;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    
    final ThemeActivity activity;

    ItemLongClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int index, long id) {
        ThemeInfo theme = (ThemeInfo) activity.themes.get(index);
        if (theme != null) {
            if (ThemeConfig.fileExists(theme.getDownloadedPath()) && !theme.getName().equals(ThemeConfig.getCurrentTheme())
                    && !ThemeDownloadManager.getInstance().isCurrentIdentify(theme.getName())) {
                activity.showDeleteDialog((ThemeInfo) activity.themes.get(index));
                activity.deleteDialog.show();
            }
        }
        // Returning true consumes the long-press, so the normal item click does not also fire on
        // this gesture.
        return true;
    }
};
