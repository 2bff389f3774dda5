/*
 * Dismisses the chooser's shared static dialog when one exists and clears the field; unlike the
 * cancel listener, it leaves automatic city adding running.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.framework.log.Logger;

class CloseButtonListener implements View.OnClickListener {
	final ChooseCityAmigoActivity activity;

	CloseButtonListener(final ChooseCityAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Logger.verbose("ChooseCityDialog", "closeBtn onClick  "
				+ ChooseCityAmigoActivity.currentDialog);
		if (ChooseCityAmigoActivity.currentDialog != null) {
			ChooseCityAmigoActivity.currentDialog.dismiss();
			ChooseCityAmigoActivity.currentDialog = null;
		}
	}

}
