/*
 * Handles the confirm button of the delete dialog. It dismisses and forgets deleteDialog, deletes
 * the theme's file if it exists, then redraws the list.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

import com.obtatec.amiweathertheme.download.DownloadInfo;
import com.obtatec.framework.log.Logger;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final ThemeActivity activity;
  final DownloadInfo theme;

  DeleteConfirmListener(ThemeActivity activity, DownloadInfo theme) {
    super();
    this.activity = activity;
    this.theme = theme;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.deleteDialog != null) {
      activity.deleteDialog.dismiss();
      activity.deleteDialog = null;
    }

    // A missing file or a failed delete produces no message. Only a successful delete is logged,
    // and the list is refreshed in every case.
    File file = new File(theme.getFilePath());
    if (file.exists()) {
      boolean result = file.delete();
      if (result) {
        Logger.debug("ThemeActivity", "delete file " + file.getName());
      }
    }

    activity.adapter.notifyDataSetChanged();
  }
}
