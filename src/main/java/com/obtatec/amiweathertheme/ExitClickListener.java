/*
 * Dialog button handler that dismisses and clears the activity's start prompt (checkDialog), if
 * still present, and then always finishes ThemeActivity.
 */
package com.obtatec.amiweathertheme;

import android.content.DialogInterface;

class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    final ThemeActivity activity;

    ExitClickListener(ThemeActivity activity) {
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
}
