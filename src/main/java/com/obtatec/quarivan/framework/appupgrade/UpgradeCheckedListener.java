/*
 * Copies the dialog checkbox state into installChecked. dismissDialog reads it to decide whether
 * to save this version as not-to-show.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.widget.CompoundButton;

class UpgradeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final UpgradeDialog owner;

	UpgradeCheckedListener(UpgradeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.installChecked = isChecked;
	}
}
