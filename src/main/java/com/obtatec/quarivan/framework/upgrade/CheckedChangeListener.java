/*
 * Copies each checked-state change of the checkbox it is attached to into the dialog's confirmed
 * field.
 */
package com.obtatec.quarivan.framework.upgrade;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final UpgradeTipsDialog dialog;

    CheckedChangeListener(UpgradeTipsDialog dialog) {
        this.dialog = dialog;    
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.confirmed = isChecked;					
	}		
}
