/*
 * Cancel handler for the chooser. It logs the current dialog, dismisses and clears the static
 * ChooseCityActivity.currentDialog, then cancels AutoAddCityManager.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.quarivan.business.autolocate.AutoAddCityManager;
import com.obtatec.framework.log.Logger;

class CancelButtonClickListener implements View.OnClickListener{

    final ChooseCityActivity activity;
    
    CancelButtonClickListener(ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onClick(View v) {
        Logger.verbose("dev_user", "cancleBtn onClick  " + ChooseCityActivity.currentDialog);
        if(ChooseCityActivity.currentDialog != null) {
            ChooseCityActivity.currentDialog.dismiss();
            ChooseCityActivity.currentDialog = null;
        }
        // Runs even when no dialog is open, so the cancel request is always passed to
        // AutoAddCityManager.
        AutoAddCityManager.getInstance().cancel();
    }

}
