/*
 * Reads the clicked crash file as UTF-8 text and shows it in the activity's emptyView after
 * switching the activity to its empty state. The position indexes updater.files directly, which
 * relies on the rows matching that list's order.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.framework.util.FileUtils;

import java.io.File;

class CrashFileClickListener implements AdapterView.OnItemClickListener {
    final CrashListUpdater updater;

    CrashFileClickListener(CrashListUpdater owner) {
        updater = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        String result = FileUtils.readText(((File) updater.files.get(position)).getAbsolutePath(), "UTF-8").toString();
        updater.activity.setEmptyState(true);
        updater.activity.emptyView.setText(result);
    }
}
