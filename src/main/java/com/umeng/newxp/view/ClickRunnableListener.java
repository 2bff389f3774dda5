/*
 * Click listener for a PromoterView that runs its stored Runnable each time the view is clicked.
 */
package com.umeng.newxp.view;

import android.view.View;

class ClickRunnableListener implements View.OnClickListener {
    final PromoterView owner;
    final Runnable action;

    ClickRunnableListener(PromoterView p, Runnable action) {
        owner = p;
        this.action = action;
    }

    public void onClick(View v) {
        action.run();
    }

}
