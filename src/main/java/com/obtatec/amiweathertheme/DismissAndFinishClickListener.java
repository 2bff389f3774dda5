/*
 * Negative-button listener for the auto-refresh check dialog. It closes checkDialog without saving
 * the checkbox and then finishes the activity, leaving the theme screen.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class DismissAndFinishClickListener implements DialogInterface.OnClickListener {
    
    final ThemeActivity activity;

    DismissAndFinishClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.checkDialog != null) {
            activity.checkDialog.dismiss();
            activity.checkDialog = null;
        }
        activity.finish();
    }
};
