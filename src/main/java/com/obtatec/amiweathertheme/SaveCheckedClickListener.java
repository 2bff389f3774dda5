/*
 * Positive-button listener for the auto-refresh check dialog. It stores the checkbox state in
 * settings first, then dismisses and clears checkDialog.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class SaveCheckedClickListener implements DialogInterface.OnClickListener {
    
    final ThemeActivity activity;

    SaveCheckedClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveCheckState();
        if (activity.checkDialog != null) {
            activity.checkDialog.dismiss();
            activity.checkDialog = null;
        }
    }
};
