/*
 * Click handler for one row's radio button: stores the row index on the picker dialog, dismisses
 * the dialog, and then has the adapter report that row's value.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

class ChoiceClickListener implements android.view.View.OnClickListener {
    final WallpaperChoiceAdapter adapter;
    final int position;

    ChoiceClickListener( WallpaperChoiceAdapter choiceAdapter, int itemPosition ) {
        adapter = choiceAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        adapter.picker.selectedPosition = position;
        adapter.picker.dialog.dismiss();
        adapter.selectItem(position);
    }
}
