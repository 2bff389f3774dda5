/*
 * Sets the shared static weatherDialog field to null once the dialog it watches is dismissed, so
 * the dismissed dialog is no longer referenced.
 */
package com.obtatec.quarivan.business.views;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final WeatherblockView owner;

    DialogDismissListener(WeatherblockView view) {
        this.owner = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        WeatherblockView.weatherDialog = null;
    }
}
