/*
 * Closes the dialog held in the static ChooseCityActivity.currentDialog and clears the field.
 * Every listener therefore acts on the same shared dialog, and a second click finds null and does
 * nothing.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{

    final ChooseCityActivity activity;
    
    DismissDialogClickListener(ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onClick(View v) {
        if(ChooseCityActivity.currentDialog != null) {      
            ChooseCityActivity.currentDialog.dismiss();
            ChooseCityActivity.currentDialog = null;
        }
    }

}
