/*
 * Collects the files in the reporter's log directory whose names end in the crash suffix, sorts
 * them newest first, and posts them to the activity's mHandler through CrashListUpdater. If the
 * directory is missing or cannot be listed, nothing is posted. An empty match list is still
 * posted, and CrashListUpdater then finishes the activity.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.crash.CrashReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class CrashFileScanner implements Runnable {
    final CrashListActivity activity;

    CrashFileScanner(CrashListActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        final CrashReporter reporter = CrashReporter.getInstance();
        final String logDir = reporter.getLogDir();
        final File dir = new File(logDir);
        if (dir.exists()) {
            final File[] files = dir.listFiles();
            final String suffix = reporter.getCrashFileSuffix();
            if (files != null) {
                ArrayList<File> list = new ArrayList<File>(files.length);
                for (File file : files) {
                    String name = file.getName();
                    if (name.endsWith(suffix)) {
                        list.add(file);
                    }
                }
                Collections.sort(list, new FileModifiedComparator(this));
                activity.mHandler.post(new CrashListUpdater(activity, list));
            }
        }
    }
}
