/*
 * Drag callback for ManageCityActivity's city list. Dragging is allowed only in edit mode. A
 * finished move reorders cityList, reports the move through moveCity and refreshes the adapter.
 * Start, stop and progress events are ignored.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.DragCallback;
import com.obtatec.framework.log.Logger;

import java.util.Map;

class CityDragListener implements DragCallback {
	final ManageCityActivity activity;

	CityDragListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onDragStart(int index) {
  }

  @Override
  public void onDragStop(int index) {
  }

  @Override
  public void onDragProgress(int from, int to) {
  }

  @Override
  public void onDeleteCandidate(int index) {
    Logger.v("ManageCityActivity", "mDeleteIndex = " + activity.fromPosition);
  }

  @Override
  public boolean canDrag() {
    return activity.isEditMode;
  }

  @Override
  public void onItemMoved(int fromIndex, int toIndex) {
    Logger.v("ManageCityActivity", "from = " + fromIndex + ",to = " + toIndex);
    // The item is removed before it is inserted again, so toIndex counts positions in the
    // shortened list. For example, moving index 0 to 2 in [A,B,C] gives [B,C,A].
    Map cityItem = (Map) activity.cityList.get(fromIndex);
    activity.cityList.remove(fromIndex);
    activity.cityList.add(toIndex, cityItem);

    // moveCity is skipped when the position did not change, but the adapter is refreshed either
    // way.
    if (fromIndex != toIndex) {
      activity.moveCity(fromIndex, toIndex);
    }
    activity.adapter.notifyDataSetChanged();
  }
}
