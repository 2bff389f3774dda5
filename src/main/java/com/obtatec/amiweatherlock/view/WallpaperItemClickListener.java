/*
 * Row click handler for the choice list. It stores the clicked position on the dialog, dismisses
 * the dialog, and passes the stored position to the adapter's selectItem, the same steps as the
 * radio-button path in ChoiceClickListener.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LockBackgroundDialog picker;

    WallpaperItemClickListener( LockBackgroundDialog dialog ) {
        picker = dialog;
    }

    @Override
    public void onItemClick( AdapterView parent, View view, int position, long id ) {
        picker.selectedPosition = position;
        picker.dialog.dismiss();
        picker.choiceAdapter.selectItem(picker.selectedPosition);
    }
}
