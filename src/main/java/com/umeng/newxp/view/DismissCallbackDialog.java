/*
 * FloatDialog that calls its owner's dismiss listener after the dialog itself has been dismissed,
 * so the listener always sees a closed dialog.
 */
package com.umeng.newxp.view;

import android.content.Context;

class DismissCallbackDialog extends FloatDialog {
    final DialogOwner owner;

    DismissCallbackDialog(DialogOwner owner, Context context,
            com.umeng.newxp.view.TabIndicator im) {
        super(context, im);
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.owner.dismissListener.onDismiss();
    }
}
