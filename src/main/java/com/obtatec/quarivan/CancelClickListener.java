/*
 * Handles the cancel button of a ConfirmDialog. It dismisses the owner's dialog and clears it if
 * it is still set, then asks the ActivityStack singleton to exit the app.
 */
package com.obtatec.quarivan;

import android.content.DialogInterface;

import com.obtatec.framework.component.ActivityStack;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;

	CancelClickListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
			owner.dialog = null;
		}
		ActivityStack.getInstance().exitApp();
	}

}
