/*
 * Runs after a theme applied successfully. It points the background controller at the current
 * city's image path, pauses the blocks and, only when the user asked for the theme, shows a
 * success toast.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.framework.util.ToastHelper;
import com.obtatec.quarivan.R;

class ObviTecCityUpdateRunnable implements Runnable {

    final ObviTecThemeDownloadListener owner;

    final boolean userDemand;

    ObviTecCityUpdateRunnable(final ObviTecThemeDownloadListener owner, final boolean userDemand) {
        this.owner = owner;
        this.userDemand = userDemand;
    }

    @Override
    public void run() {
        // The city is read when the handler runs this, so whichever city is current at that moment
        // is used.
        String city = owner.owner.currentCity.getCity();
        owner.owner.backgroundController.setImagePath(city);

        owner.owner.pauseBlocks();

        if (userDemand) {
            ToastHelper.show(R.string.apply_default_theme_success_toast, owner.owner);
        }
    }

}
