/*
 * Confirm handler for the start prompt: it saves the check box choice first, then dismisses and
 * clears checkDialog, leaving the activity open.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class SetDefaultClickListener implements android.content.DialogInterface.OnClickListener {
    final ThemeActivity activity;
    
    SetDefaultClickListener(ThemeActivity activity) {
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
}
