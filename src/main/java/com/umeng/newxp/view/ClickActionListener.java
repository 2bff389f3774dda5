/*
 * Click listener that runs the stored Runnable each time the view is clicked; it also holds the
 * PromoterView.
 */
package com.umeng.newxp.view;

import android.view.View;

class ClickActionListener implements View.OnClickListener {
    final PromoterView host;
    final Runnable action;

    ClickActionListener(PromoterView host, Runnable action) {
        this.host = host;
        this.action = action;
    }

    public void onClick(View v) {
        action.run();
    }
}
