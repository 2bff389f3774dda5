/*
 * Toggles the third day view: if page 2 is already current, it clears the indicator and refreshes
 * the page; otherwise it selects indicator 2 and shows day 3.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ModeThreeToggleListener implements View.OnClickListener {

    final WeatherblockView owner;

    ModeThreeToggleListener(WeatherblockView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (WeatherblockView.currentPage == 2) {
            owner.updateIndicator(-1);
            owner.refreshPage(true);
        } else {
            owner.updateIndicator(2);
            owner.showDay(3, true);
        }
    }
}
