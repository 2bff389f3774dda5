/*
 * Close handler that logs the shared static currentDialog, then dismisses and clears it. Unlike
 * the cancel button, it does not call AutoAddCityManager.cancel.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.framework.log.Logger;

class CloseButtonClickListener implements View.OnClickListener {

    final ChooseCityActivity activity;
    
    CloseButtonClickListener (ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onClick(View v) {
        Logger.verbose("dev_user", "closeBtn onClick  " + ChooseCityActivity.currentDialog);
        if(ChooseCityActivity.currentDialog != null) {
            ChooseCityActivity.currentDialog.dismiss();
            ChooseCityActivity.currentDialog = null;
        }
    }

}
