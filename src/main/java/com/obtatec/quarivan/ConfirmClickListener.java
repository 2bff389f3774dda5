/*
 * Handles the confirm button. It sets the owner's confirmed flag, stores the checkbox state and
 * the network-connection consent in settings, dismisses and clears the dialog, then notifies the
 * callback if one was given.
 */
package com.obtatec.quarivan;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;

	ConfirmClickListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.confirmed = true;
		owner.saveCheckState();
		owner.markAgreed();
		if (owner.dialog != null) {
			owner.dialog.dismiss();
			owner.dialog = null;
		}
		if (owner.callback != null)
			owner.callback.onConfirmed();
	}

}
