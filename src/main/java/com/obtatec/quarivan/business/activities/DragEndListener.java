/*
 * Range-change callback for the city manager. It only logs the new minimum and maximum under the
 * ManageCityActivity tag and changes no state.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.RangeChangeListener;
import com.obtatec.framework.log.Logger;

class DragEndListener implements RangeChangeListener {
	final ManageCityActivity activity;

	DragEndListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onRangeChanged(int minRange, int maxRange) {
    Logger.v("ManageCityActivity", "drag from = " + minRange + ",to = " + maxRange);
  }
}
