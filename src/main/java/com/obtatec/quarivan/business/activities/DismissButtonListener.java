/*
 * Dismisses the chooser's shared static dialog if one exists and sets the field to null, so a
 * second click does nothing.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
	final ChooseCityAmigoActivity activity;

	DismissButtonListener(final ChooseCityAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (ChooseCityAmigoActivity.currentDialog != null) {
			ChooseCityAmigoActivity.currentDialog.dismiss();
			ChooseCityAmigoActivity.currentDialog = null;
		}
	}

}
