/*
 * On click, dismisses the weather block's shared static dialog through dismissDialog.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final WeatherblockView owner;

    ResetClickListener(WeatherblockView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog(WeatherblockView.weatherDialog);
    }
}
