/*
 * Handles the cancel button of the delete dialog. It dismisses the dialog and nulls
 * activity.deleteDialog, so the next long press builds a fresh one. No file is touched.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final ThemeActivity activity;

  CancelDialogListener(ThemeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.deleteDialog != null) {
      activity.deleteDialog.dismiss();
      activity.deleteDialog = null;
    }
  }
}
