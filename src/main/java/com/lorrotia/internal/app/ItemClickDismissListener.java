/*
 * Forwards a row click to the params' item click callback with the row position, then dismisses
 * the dialog unless it is single-choice.
 */
package com.lorrotia.internal.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item的点击监听
 */
class ItemClickDismissListener implements AdapterView.OnItemClickListener {

    final AlertParams params_id;
    final AmigoAlertController controller;

    ItemClickDismissListener(AlertParams alertParams, AmigoAlertController alertController) {
        params_id = alertParams;
        controller = alertController;
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params_id.onItemClickListener.onClick(controller.dialogInterface, position);
        // The callback always runs before dismiss, so it still sees an open dialog; single-choice
        // dialogs are left open after a pick.
        if (!params_id.isSingleChoice) {
            controller.dialogInterface.dismiss();
        }
    }
}
