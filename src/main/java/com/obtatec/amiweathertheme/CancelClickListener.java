/*
 * Negative-button listener for the delete dialog. It dismisses deleteDialog and clears the field,
 * so a repeated click does nothing and the next long-press builds a fresh dialog.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    
    final ThemeActivity activity;
    
    CancelClickListener (ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (activity.deleteDialog != null) {
            activity.deleteDialog.dismiss();
            activity.deleteDialog = null;
        }
    }
};
