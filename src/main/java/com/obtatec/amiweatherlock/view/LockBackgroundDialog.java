package com.obtatec.amiweatherlock.view;

import lorrotia.widget.AmigoListView;

import android.content.Context;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.fragments.LockPrefsFragment;

/**
 * The lock background chooser that the lock settings open: a list dialog of the backgrounds
 * (WallpaperChoiceAdapter), built and shown on construction. Choosing a row or its radio button
 * stores the position, closes the dialog and reports the row's value to the settings fragment.
 */
public class LockBackgroundDialog {

    LockPrefsFragment choiceListener;
    private Context context;
    lorrotia.app.am dialog;
    private AmigoListView listView;
    WallpaperChoiceAdapter choiceAdapter;
    int selectedPosition;

    public LockBackgroundDialog(Context context, LockPrefsFragment prefs) {
        this.context = context;
        this.choiceListener = prefs;
        listView = new AmigoListView(context);
        choiceAdapter = new WallpaperChoiceAdapter(this, context);
        listView.setAdapter(choiceAdapter);
        lorrotia.app.b builder = new lorrotia.app.b(context);
        builder.a(context.getResources().getString(R.string.menu_change_ring))
        .b(listView)
        .b(R.string.cancel, null);
        dialog = builder.b();
        listView.setOnItemClickListener(new WallpaperItemClickListener(this));
        dialog.show();
    }
}
