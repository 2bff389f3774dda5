/*
 * Applies drag-and-drop reorders to ManageCityAmigoActivity. Dragging is enabled only in edit
 * mode, and a completed move updates cityList, calls moveCity and refreshes the adapter.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.DragCallback;
import com.obtatec.framework.log.Logger;

import java.util.Map;

class ManageCityAmigoDragCallback implements DragCallback {
	final ManageCityAmigoActivity activity;
	
	ManageCityAmigoDragCallback(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDragStart(int position) {
		Logger.verbose("ManageCityAmigoActivity", "mDeleteIndex = " + activity.fromPosition);
	}

	@Override
	public void onDragMove(int from, int to) {
	}

	@Override
	public void onDragEnd(int positionFrom) {
	}

	@Override
	public void onDragCancel(int positionFrom) {
	}
	
	@Override
	public boolean isDragEnabled() {
		return activity.isEditMode ? true : false;
	}

	@Override
	public void onItemMoved(int from, int to) {
		Logger.verbose("ManageCityAmigoActivity", "from = " + from + ","+ "to = " + to);
		// Remove, then insert: moving from 0 to 2 in [A,B,C,D] gives [B,C,A,D], because index 2 is
		// counted after A has been removed.
		Map map = (Map) activity.cityList.get(from);
		activity.cityList.remove(from);
		activity.cityList.add(to, map);
		
		// moveCity is skipped for a drop in place, but the adapter is still notified.
		if (from != to) { 
			activity.moveCity(from, to);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
