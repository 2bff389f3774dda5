/*
 * When the dialog is dismissed, drops the WebFragment's dialog reference and then tells the fragment that its
 * dialog was dismissed.
 */
package com.taobao.munion.ewall.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final WebFragment fragment;

    DismissListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.dialog = null;
        fragment.onDialogDismissed();
    }

}
