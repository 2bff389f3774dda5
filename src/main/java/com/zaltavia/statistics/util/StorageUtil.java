/*
 * Wraps Environment for external storage: a mounted check, its negation, and the storage root path
 * ending in a separator.
 */
package com.zaltavia.statistics.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static String getExternalStoragePath() {
        String path = Environment.getExternalStorageDirectory().getPath();
        // The trailing separator lets callers append a file name directly to the returned path.
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        return path;
    }


    public static boolean isExternalStorageUnavailable() {
        return !isExternalStorageMounted();
    }
}
