/*
 * Click handler that closes the detail screen by calling finish on it.
 */
package com.umeng.newxp.view;

import android.view.View;

class DetailFinishListener implements View.OnClickListener {
    final UMDetail detail;

    DetailFinishListener(UMDetail activity) {
        detail = activity;
    }

    @Override
    public void onClick(View v) {
        detail.finish();
    }
}
