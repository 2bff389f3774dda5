/*
 * Posted by UpgradeCallback on an unsuccessful result. Shows the is_new string as a short toast
 * using the application context from AppContextHolder, so it does not need the fragment's
 * activity. run never reads the callback field.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.device.ToastUtils;

class ToastErrorRunnable implements Runnable {
    final UpgradeCallback callback;

    ToastErrorRunnable(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showShortText(AppContextHolder.context.getResources()
                .getString(R.string.is_new), AppContextHolder.context);
    }
}
