/*
 * Dialog button handler that only closes the dialog, leaving the list and any pending deletion as
 * they are.
 */
package com.taobao.munion.ewall.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ListAdapter2 owner;

    DialogDismissListener(ListAdapter2 listAdapter2) {
        this.owner = listAdapter2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
