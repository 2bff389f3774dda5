/*
 * Handles the share dialog's cancel button. It closes the clicked dialog and then finishes
 * WeatherSharedDialogActivity, so cancelling always leaves the screen as well.
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final WeatherSharedDialogActivity activity;
    
    DialogCancelClickListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
