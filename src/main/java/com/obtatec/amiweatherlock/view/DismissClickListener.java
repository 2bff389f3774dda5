/*
 * Closes the chooser's dialog on any button press without changing the selection. The stored
 * chooser is never read.
 */
package com.obtatec.amiweatherlock.view;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final WallpaperChooserDialog chooser;

    DismissClickListener(WallpaperChooserDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
       dialog.dismiss();
    }

}
