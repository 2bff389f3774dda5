/*
 * Drop callback for ManageCityActivity's city list. When an item lands at a new index, it moves
 * that map within cityList, calls moveCity and refreshes the adapter.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.ItemDropListener;
import com.obtatec.framework.log.Logger;

import java.util.Map;

class DragStartListener implements ItemDropListener {
	final ManageCityActivity activity;

	DragStartListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onItemDropped(int fromIndex, int toIndex) {
    Logger.v("ManageCityActivity", "drop from = " + fromIndex + ",to = " + toIndex);
    // A drop at the same index changes nothing, and the adapter is not refreshed either.
    if (fromIndex != toIndex) {
      Map cityItem = (Map) activity.cityList.get(fromIndex);
      activity.cityList.remove(fromIndex);
      activity.cityList.add(toIndex, cityItem);

      if (fromIndex != toIndex) {
        activity.moveCity(fromIndex, toIndex);
      }
      activity.adapter.notifyDataSetChanged();
    }
  }
}
