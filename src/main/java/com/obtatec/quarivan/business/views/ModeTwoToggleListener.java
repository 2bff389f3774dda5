/*
 * Toggles the second day view: if page 1 is current, it clears the indicator and refreshes the
 * page; otherwise it marks indicator 1 and shows day 2.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ModeTwoToggleListener implements View.OnClickListener {
    final WeatherblockView owner;

    ModeTwoToggleListener(WeatherblockView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (WeatherblockView.currentPage == 1) {
            owner.updateIndicator(-1);
            owner.refreshPage(true);
        } else {
            owner.updateIndicator(1);
            owner.showDay(2, true);
        }
    }
}
