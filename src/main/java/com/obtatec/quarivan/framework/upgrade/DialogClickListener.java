/*
 * Dismisses the upgrade tips dialog with true on any button click, whatever button index is
 * passed.
 */
package com.obtatec.quarivan.framework.upgrade;

import android.content.DialogInterface;

class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    final UpgradeTipsDialog dialog;

    DialogClickListener(UpgradeTipsDialog dialog) {
        this.dialog = dialog;
    }
    
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismissDialog(true);	
	}
}
