/*
 * Click listener that dismisses the FloatDialog it was built with. FloatDialog attaches one
 * instance to every tab view.
 */
package com.umeng.newxp.view;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final FloatDialog dialog;

    DialogDismissListener(FloatDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
