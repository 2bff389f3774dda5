/*
 * Closes the activity's menuDialog on click and does nothing else; menuDialog must already be set
 * when this listener fires.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class MenuDismissClickListener implements View.OnClickListener {
	final ManageCityAmigoActivity activity;
	
	MenuDismissClickListener(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.menuDialog.dismiss();
	}
}
