/*
 * Runnable whose run only reads the main city from the settings.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.application.AppDataHolder;

class WidgetAccessNetTask implements Runnable {

    public WidgetAccessNetTask() {
    }

    @Override
    public void run() {
        AppDataHolder.getInstance().getSettings().getMainCity();
    }
}
