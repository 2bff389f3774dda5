/*
 * Orders files newest first: a later modification time returns -1, e.g. 2000 against 1000 gives
 * -1. It compares rather than subtracts the long values, so no overflow is possible.
 */
package com.obtatec.quarivan.business.activities;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
    final CrashFileScanner scanner;

    FileModifiedComparator(CrashFileScanner owner) {
        scanner = owner;
    }

    @Override
    public int compare(File file1, File file2) {
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else if (file1.lastModified() == file2.lastModified()) {
            return 0;
        } else {
            return 1;
        }
    }
}
