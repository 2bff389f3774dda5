/*
 * Closes the chooser's shared dialog if one is showing and clears the static reference, so later
 * checks see no dialog.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.quarivan.business.autolocate.AutoAddCityManager;
import com.obtatec.framework.log.Logger;

class CancelButtonListener implements View.OnClickListener {
	final ChooseCityAmigoActivity activity;

	CancelButtonListener(final ChooseCityAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Logger.verbose("ChooseCityDialog", "cancleBtn onClick  "
				+ ChooseCityAmigoActivity.currentDialog);
		if (ChooseCityAmigoActivity.currentDialog != null) {
			ChooseCityAmigoActivity.currentDialog.dismiss();
			ChooseCityAmigoActivity.currentDialog = null;
		}
		// This runs even when no dialog was open, so cancelling always stops the automatic city
		// adding.
		AutoAddCityManager.getInstance().stop();
	}

}
