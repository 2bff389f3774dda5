/*
 * Handles the radio button in one chooser row. It records that row's index, closes the dialog and
 * applies the row through the adapter, the same steps a row tap takes.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

class WallpaperClickListener implements android.view.View.OnClickListener {

    final WallpaperAdapter adapter;
    final int index;
    
    WallpaperClickListener(WallpaperAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        adapter.chooser.selectedIndex = index;
        adapter.chooser.dialog.dismiss();
        adapter.selectWallpaper(index);
    }
}
