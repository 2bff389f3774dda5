/*
 * Cancel handler for the delete dialog: it dismisses the dialog and clears the field so the next
 * long press builds a new one. Nothing is deleted.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {
    final ThemeActivity activity;
    
    DeleteCancelListener(ThemeActivity activity) {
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
