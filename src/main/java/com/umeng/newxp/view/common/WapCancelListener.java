/*
 * Click handler that cancels the given PromoterDialog rather than just dismissing it.
 */
package com.umeng.newxp.view.common;

import android.view.View;

class WapCancelListener implements View.OnClickListener {

	final PromoterDialog dialog;

	WapCancelListener(PromoterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
