/*
 * Shows a list dialog of lock backgrounds built by WallpaperAdapter, and the dialog is created and
 * shown as soon as the object is constructed. Choosing a row or its radio button stores the index,
 * closes the dialog and hands the row's code to the settings fragment. The listener given with the
 * cancel string only dismisses the dialog.
 */
package com.obtatec.amiweatherlock.view;

import lorrotia.widget.AmigoListView;

import android.content.Context;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.fragments.LockPrefsFragment;

public class WallpaperChooserDialog {

    LockPrefsFragment prefsFragment;
    private Context context;
    private final String tag = "SettingChooseWallpaper";
    /**
     * The click listeners and the adapter read this field to dismiss the dialog.
     */
    lorrotia.app.am dialog;
    private AmigoListView listView;
    WallpaperAdapter adapter;
    int selectedIndex;

    public WallpaperChooserDialog(Context context, LockPrefsFragment prefs) {
        this.context = context;
        this.prefsFragment = prefs;
        buildDialog();
    }

    private void buildDialog() {
        listView = new AmigoListView(context);
        adapter = new WallpaperAdapter(this, context);
        listView.setAdapter(adapter);
        lorrotia.app.b builder = new lorrotia.app.b(context);
        builder.a(context.getResources().getString(R.string.menu_change_ring))
        .b(listView)
        .b(R.string.cancel, new DismissClickListener(this));
        dialog = builder.b();
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
                new WallpaperClickListener(adapter, position).onClick(view);
            }
        });
        dialog.show();
    }
}
