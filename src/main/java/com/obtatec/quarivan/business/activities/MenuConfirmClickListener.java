/*
 * Confirm action for the menu dialog: it refreshes the adapter only when toPosition and
 * fromPosition differ, and it dismisses the dialog in every case.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class MenuConfirmClickListener implements View.OnClickListener {
	final ManageCityAmigoActivity activity;
	
	MenuConfirmClickListener(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.toPosition != activity.fromPosition) {
			activity.adapter.notifyDataSetChanged();
		}
		activity.menuDialog.dismiss();
	}
}
