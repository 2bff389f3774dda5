/*
 * Cancel handler for the menu dialog. It refreshes the city adapter when toPosition differs from
 * fromPosition, then always dismisses the dialog.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final ManageCityActivity activity;

	DialogCancelListener(ManageCityActivity activity) {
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
