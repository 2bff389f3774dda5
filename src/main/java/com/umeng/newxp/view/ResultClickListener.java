/*
 * Click listener made by ResultHandler that runs the open action on each click of an entrance view
 * that is not a UMHandleRelativeLayout.
 */
package com.umeng.newxp.view;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final ResultHandler parent;
    final Runnable action;

    ResultClickListener(ResultHandler handler, Runnable action) {
        this.parent = handler;
        this.action = action;
    }

    public void onClick(View v) {
        action.run();
    }
}
