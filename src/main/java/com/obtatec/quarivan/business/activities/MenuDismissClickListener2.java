/*
 * Second click handler that only dismisses the activity's menuDialog, which must already exist
 * when it fires.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class MenuDismissClickListener2 implements View.OnClickListener {
	final ManageCityAmigoActivity activity;
	
	MenuDismissClickListener2(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.menuDialog.dismiss();
	}
}
