/*
 * Receives theme results. A successful apply is handed to ObviTecCityUpdateRunnable on the
 * uiHandler. A failure refreshes the blocks at once and shows a toast only for user-requested
 * themes. Busy notices and blockNum are ignored.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.amiweathertheme.download.ThemeCallback;
import com.obtatec.framework.util.ToastHelper;
import com.obtatec.quarivan.R;

class ObviTecThemeDownloadListener implements ThemeCallback {

    final ObviTecWeatherActivity owner;

    ObviTecThemeDownloadListener(final ObviTecWeatherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onThemeBusy() {
        // Do nothing
    }

    @Override
    public void onThemeApplied(final boolean success, final boolean userDemand, final int blockNum) {
        if (success) {
            // userDemand travels with the runnable, so the success toast decision is made there.
            owner.uiHandler.post(new ObviTecCityUpdateRunnable(this, userDemand));
        } else {
            owner.refreshBlocks();
            if (userDemand) {
                ToastHelper.show(R.string.apply_default_theme_failure_toast, owner);
            }
        }
    }

}
