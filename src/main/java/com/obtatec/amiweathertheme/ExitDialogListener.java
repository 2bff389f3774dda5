/*
 * Handles the exit button of the startup download dialog. It dismisses and clears downloadDialog
 * without saving the checkbox choice, then finishes the activity.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
  final ThemeActivity activity;

  ExitDialogListener(ThemeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.downloadDialog != null) {
      activity.downloadDialog.dismiss();
      activity.downloadDialog = null;
    }
    activity.finish();
  }
}
