/*
 * Through a(), drops the WebFragment's dialog reference and then tells the fragment that its
 * dialog was dismissed.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.an;

class DismissListener implements an {

    final WebFragment fragment;

    DismissListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.dialog = null;
        fragment.onDialogDismissed();
    }

}
