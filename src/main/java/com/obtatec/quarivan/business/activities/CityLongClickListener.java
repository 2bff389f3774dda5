/*
 * Long-press handler that puts ManageCityActivity into edit mode. It returns true, consuming the
 * press, only when it switched modes. In edit mode the press passes on.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

class CityLongClickListener implements AdapterView.OnItemLongClickListener {
	final ManageCityActivity activity;

	CityLongClickListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    boolean result = false;
    if (!activity.editing) { 
      activity.enterEditMode();
      result = true;
    }
    return result;
  }
}
