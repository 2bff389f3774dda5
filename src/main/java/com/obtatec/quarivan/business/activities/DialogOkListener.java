/*
 * Click handler that dismisses the activity's menu dialog and does nothing else.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class DialogOkListener implements View.OnClickListener {
	final ManageCityActivity activity;

	DialogOkListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onClick(View v) {
    activity.menuDialog.dismiss();
  }
}
