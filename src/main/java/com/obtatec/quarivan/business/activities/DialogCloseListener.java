/*
 * Click handler that only dismisses the menu dialog, leaving the list and both positions
 * untouched.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
	final ManageCityActivity activity;

	DialogCloseListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onClick(View v) {
    activity.menuDialog.dismiss();
  }
}
