/*
 * Forwards any click on its view to the detail screen's handleClick.
 */
package com.umeng.newxp.view;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final UMDetail detail;

    DetailClickListener(UMDetail activity) {
        detail = activity;
    }

    @Override
    public void onClick(View v) {
        detail.handleClick();
    }
}
