/*
 * Receives range changes while a row in the city manager is dragged and only logs the from and to
 * positions; reordering happens on drop.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.RangeChangeListener;
import com.obtatec.framework.log.Logger;

class ManageCityDragListener implements RangeChangeListener {
    final ManageCityAmigoActivity activity;

    ManageCityDragListener(ManageCityAmigoActivity manageCityActivity) {
        activity = manageCityActivity;
    }

    public void onRangeChanged(int from, int to) {
        Logger.verbose("ManageCityAmigoActivity","drag from = "+from+",to = "+to);
    }
}
