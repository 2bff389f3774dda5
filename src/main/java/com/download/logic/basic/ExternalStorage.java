/*
 * Chooses a base directory for downloads: primary external storage, a secondary removable volume,
 * or the app's private files directory. getStorageDir picks one by type code. For the removable
 * case it queries the platform storage service through reflection on API 14 and later, and reads
 * fstab files otherwise. A candidate is returned only after prepareDirectory has probed write
 * access and created the download subdirectory. The reflected service and methods live in static
 * fields that findRemovableStorage fills and getVolumePaths reads, so that call order is required.
 */
package com.download.logic.basic;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.download.application.DownloadManager;
import com.download.util.CConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 查找SD卡
 */
public class ExternalStorage {

    private static int oneMegabyte = 1048576;
    private static double growthFactor = 1.5;
    private static int maxRetries = 5;
    /**
     * Read in this order by findStorageFromFstab; a file that does not exist on the device is
     * skipped.
     */
    private static final String[] fstabPaths = { "/etc/vold.fstab",
            "/etc/internal_sd.fstab", "/etc/external_sd.fstab" };
    /**
     * Filled on every call to findRemovableStorage and read by getVolumePaths, which returns null
     * while these are still unset.
     */
    private static Object storageService = null;
    private static Method volumePathsMethod = null;
    private static Method volumeStateMethod = null;

    private static String defaultText = "";

    /*
     *  SDCard : 101
     *  Memory : 102
     */

    // Find the Systems First Removable Storage Card
    public static File findRemovableStorage() {
        // The two storage-service methods are looked up by name, so any failure is caught below
        // and gives null, including a missing method or a null volume state. The primary external
        // directory is skipped, and the first other mounted path that prepareDirectory accepts is
        // returned.
        if (Build.VERSION.SDK_INT >= 14) {
            storageService = DownloadManager.appContext.getSystemService(
                    Context.STORAGE_SERVICE);
            try {
                volumePathsMethod = storageService.getClass().getMethod(
                        "getVolumePaths");
                volumeStateMethod = storageService.getClass().getMethod(
                        "getVolumeState", String.class);

                String[] paths = getVolumePaths();
                if (paths != null) {
                    for (int i = 0; i < paths.length; i++) {
                        if (paths[i] != null) {
                            if (!paths[i].equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                Object state = volumeStateMethod.invoke(storageService,
                                        paths[i]);
                                if (state.equals(Environment.MEDIA_MOUNTED)) {
                                    File file = new File(paths[i]);
                                    if (prepareDirectory(file.getAbsolutePath()))
                                        return file;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    public static File getStorageDir(int type) {
        File defaultDir = Environment.getExternalStorageDirectory();
        File dir;
        // Type 100 gives primary external storage and 102 the app's private files directory. For
        // 101, a null removable result falls through into default, so the caller gets primary
        // external storage instead; any unknown type also lands on default.
        switch (type) {
            case 100:
                dir = Environment.getExternalStorageDirectory();
                break;
            case 101:
                if (Build.VERSION.SDK_INT >= 14) {
                    dir = findRemovableStorage();
                } else {
                    dir = findStorageFromFstab();
                }
                if (null != dir) {
                    break;
                }
            default:
                dir = defaultDir;
                break;
            case 102:
                dir = DownloadManager.appContext.getFilesDir();
                break;
        }
        return dir;
    }

    public static boolean prepareDirectory(String path) {
        try {

            File pathDirectory = new File(path);
            // Accepts only an existing, readable directory, then shows it is writable by creating
            // and deleting a timestamp-named probe file. Only after that is the download directory
            // built as path followed by CConstant.downloadDir.
            if (pathDirectory.exists() && pathDirectory.isDirectory()
                    && pathDirectory.canRead()) {
                // Probe write access with a temporary file
                File f = new File(pathDirectory, ".nomedia_"
                        + System.currentTimeMillis());

                while (f.exists()) {
                    f.renameTo(new File(pathDirectory, f.getName() + "0"));
                }

                f.createNewFile();
                if (f.exists()) {
                    f.delete();
                    // This is the directory we need apparently
                    // let's set up the directory structure

                    String downloadDirectory = path + CConstant.downloadDir;
                    // Only the immediate parent and the download directory itself are made with
                    // mkdir, each retried once if the first call fails, so deeper missing
                    // ancestors are not created here.
                    File f1 = new File(downloadDirectory);
                    if (!f1.exists()) {
                        File dir = f1.getParentFile();
                        if (!dir.exists()) {
                            if (!dir.mkdir())
                                dir.mkdir();
                        }
                        if (!f1.mkdir())
                            f1.mkdir();
                    }
                    // If a plain file already holds the download directory's name, it is deleted
                    // and a directory is made in its place.
                    if (f1.exists() && !f1.isDirectory()
                            && !f1.isDirectory() && f1.delete()) {
                        // Remove the existing file
                        if (!f1.mkdir())
                            // Create the new directory
                            f1.mkdir();
                    }
                    // Make sure we've made a directory
                    if (f1.exists()) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception during probing or creation makes the method return false instead of
            // propagating.
            ex.printStackTrace();
        }
        return false;
    }

    // Try to Find the Systems Storage from /etc/vold.fstab or one
    // of its variants
    public static File findStorageFromFstab() {
        BufferedReader br = null;
        try {
            // Each fstab file is tried in order, and the first candidate that passes
            // prepareDirectory is returned. A missing file is skipped and the next one is read.
            for (String path : fstabPaths) {

                try {
                    br = new BufferedReader(new FileReader(path));
                } catch (FileNotFoundException ex) {
                    continue;
                }

                // Ignore the column headers
                br.readLine();

                String s;

                // The first line of each file was already consumed as a header, and lines starting
                // with '#' are skipped. A line counts only if it contains both dev_mount and
                // sdcard, and its third token is the mount point: 'dev_mount sdcard /mnt/sdcard
                // auto' gives /mnt/sdcard. The split treats each single tab or space as a
                // separator, so the index counts separator characters.
                while ((s = br.readLine()) != null) {
                    if (s.startsWith("#")) {
                        continue;
                    }
                    if (s.contains("dev_mount") && s.contains("sdcard")) {

                        // Then it is a mount point..
                        String[] toks = s.trim().split("[\t ]");
                        s = toks[2];

                        // Check that the path is not the default
                        if (!Environment.getExternalStorageDirectory()
                                .getAbsolutePath().equals(s)) {

                            File file = new File(s);

                            // The reader is closed before returning, and the finally block closes
                            // it again, which a BufferedReader allows.
                            if (prepareDirectory(file.getAbsolutePath())) {
                                br.close();
                                return file;
                            }

                        }
                    }
                }

                br.close();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();

        } catch (IOException ioe) {
            ioe.printStackTrace();

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;

    }

    private static String[] getVolumePaths() {
        String[] paths = null;
        // Returns null unless findRemovableStorage has already set both static fields, and also
        // when the reflective call throws.
        if (volumePathsMethod != null && storageService != null) {
            try {
                paths = (String[]) volumePathsMethod.invoke(storageService);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return paths;
    }
}
