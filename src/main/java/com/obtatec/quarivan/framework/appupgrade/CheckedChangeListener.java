/*
 * Copies the toggle state of a compound button into the upgrade dialog's checked field each time
 * the user changes it.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final UpgradeDialog dialog;

    CheckedChangeListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.checked = isChecked;
    }
}
