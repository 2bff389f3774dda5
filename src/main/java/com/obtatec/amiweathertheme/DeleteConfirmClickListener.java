/*
 * Positive-button listener for the delete dialog. It closes deleteDialog, removes the theme's
 * downloaded package and its extracted folder, then refreshes the list so the row's status is read
 * again.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

import com.obtatec.amiweathertheme.download.ThemeInfo;
import com.obtatec.framework.util.FileUtils;

import java.io.File;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    
    final ThemeInfo theme;
    
    final ThemeActivity activity;
    
    DeleteConfirmClickListener (ThemeActivity activity, ThemeInfo theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.deleteDialog != null) {
            activity.deleteDialog.dismiss();
            activity.deleteDialog = null;
        }
        
        // The result of delete() is ignored, so the extracted folder is removed even if the
        // package file could not be deleted.
        File f = new File(theme.getDownloadedPath());
        if (f.exists()) {
            if (f.delete()) {
            }
        }
        FileUtils.deleteFile(theme.getExtractPath());
        activity.adapter.notifyDataSetChanged();
    }
};
