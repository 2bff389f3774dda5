package com.obtatec.amiweatherlock.view;

import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LockBackgroundDialog picker;

    WallpaperItemClickListener( LockBackgroundDialog lockbackgrounddialog ) {
        picker = lockbackgrounddialog;
    }

    @Override
    public void onItemClick( AdapterView adapterview, View view, int i, long l ) {
        picker.selectedPosition = i;
        picker.dialog.dismiss();
        picker.choiceAdapter.selectItem(picker.selectedPosition);
    }
}
