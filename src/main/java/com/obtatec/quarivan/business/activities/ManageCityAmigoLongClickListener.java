/*
 * A long press on a row switches the manage-city screen into edit mode.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

class ManageCityAmigoLongClickListener implements AdapterView.OnItemLongClickListener {
	final ManageCityAmigoActivity activity;
	
	ManageCityAmigoLongClickListener(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		boolean ok = false;
		// Returns true, consuming the press, only when this call entered edit mode; while edit
		// mode is already on, the press is not consumed.
		if (activity.isEditMode == false) {
			activity.enterEditMode();
			ok = true;
		}
		return ok;
	}
}
