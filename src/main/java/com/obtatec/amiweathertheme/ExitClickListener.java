/*
 * Dialog button handler that dismisses and clears the activity's exit dialog, if still present,
 * and then always finishes ThemeActivity.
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
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
            activity.exitDialog = null;
        }
        activity.finish();
    }
}
