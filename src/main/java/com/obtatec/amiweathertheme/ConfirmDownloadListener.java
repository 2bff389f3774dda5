/*
 * Handles the install button of the startup download dialog. It stores the checkbox choice as the
 * default-video setting, then dismisses and clears downloadDialog. It starts no download itself.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {
  final ThemeActivity activity;

  ConfirmDownloadListener(ThemeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.saveDefaultVideoSetting();

    if (activity.downloadDialog != null) {
      activity.downloadDialog.dismiss();
      activity.downloadDialog = null;
    }
  }
}
