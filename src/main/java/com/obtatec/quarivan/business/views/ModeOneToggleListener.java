/*
 * Toggles the first day view: if page 0 is current, it clears the indicator and refreshes the
 * page; otherwise it marks indicator 0 and shows day 1.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ModeOneToggleListener implements View.OnClickListener {

    final WeatherblockView owner;

    ModeOneToggleListener(WeatherblockView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (WeatherblockView.currentPage == 0) {
            owner.updateIndicator(-1);
            owner.refreshPage(true);
        } else {
            owner.updateIndicator(0);
            owner.showDay(1, true);
        }
    }
}
