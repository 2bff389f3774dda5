/*
 * Confirm-button handler that removes ListAdapter2's pendingDeletion item, read when the button is
 * clicked rather than when the listener is built.
 */
package com.taobao.munion.ewall.ui;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ListAdapter2 owner;

    ConfirmClickListener(ListAdapter2 listAdapter2) {
        this.owner = listAdapter2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ListAdapter2.removeItem(this.owner, this.owner.pendingDeletion);
    }
}
