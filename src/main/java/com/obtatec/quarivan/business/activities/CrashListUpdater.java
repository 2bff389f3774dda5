/*
 * Runs on the activity's handler and fills crashListView with one row per crash file name, in list
 * order; a null or empty list finishes the activity instead. The files list stays on this object
 * so CrashFileClickListener can map a clicked position back to its File. This works because the
 * rows are built in the same order as the list.
 */
package com.obtatec.quarivan.business.activities;

import android.widget.SimpleAdapter;

import com.obvitec.weather.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CrashListUpdater implements Runnable {
    final CrashListActivity activity;
    ArrayList files;

    public CrashListUpdater(CrashListActivity owner, ArrayList fileList) {
        activity = owner;
        files = fileList;
    }

    @Override
    public void run() {
        // With nothing to show, the activity closes instead of showing an empty list.
        if (files == null || files.size() == 0) {
            activity.finish();
            return;
        }
        activity.setEmptyState(false);
        final int count = files.size();
        final List<Map<String, String>> data = new ArrayList<Map<String, String>>(
                count);
        for (int i = 0; i < count; i++) {
            Map<String, String> m = new HashMap<String, String>();
            m.put("file_name", ((File) files.get(i)).getName());
            data.add(m);
        }
        final SimpleAdapter adapter = new SimpleAdapter(activity, data,
                R.layout.crash_file_item, new String[] { "file_name" },
                new int[] { R.id.file_name });
        activity.crashListView.setAdapter(adapter);
        activity.crashListView.setOnItemClickListener(new CrashFileClickListener(this));
        adapter.notifyDataSetChanged();
    }
}
