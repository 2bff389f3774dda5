/*
 * Posted when a version check finds nothing newer. It shows the current_newest string as a toast,
 * taking both the text and the context from the application context rather than from the fragment.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.R;
import com.obtatec.framework.util.ToastHelper;
import com.obtatec.framework.component.AppComponents;

class UpgradeFailedToastRunnable implements Runnable {

    final SettingUpgradeListener listener;

    UpgradeFailedToastRunnable(SettingUpgradeListener settingupgradelistener) {
        listener = settingupgradelistener;
    }

    @Override
    public void run() {
        ToastHelper.showToast(AppComponents.appContext.getResources()
                .getString(R.string.current_newest), AppComponents.appContext);
    }
}
