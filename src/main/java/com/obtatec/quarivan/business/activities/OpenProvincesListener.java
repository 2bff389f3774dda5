/*
 * Opens ProvincesAmigoActivity on click and does not finish the chooser, so it stays on the back
 * stack.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;

class OpenProvincesListener implements View.OnClickListener {
	final ChooseCityAmigoActivity activity;

	OpenProvincesListener(final ChooseCityAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(activity,
				ProvincesAmigoActivity.class);
		activity.startActivity(intent);
	}

}
