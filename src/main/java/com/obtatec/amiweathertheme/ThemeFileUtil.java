/*
 * Holds the theme catalogue as parallel arrays, plus file helpers for copying a stream to a path,
 * checking existence and recursive deletion.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.quarivan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ThemeFileUtil {
    public static final String DOWNLOADING_SUFFIX = "_downloading.zip";
    public static final String DOWNLOADED_SUFFIX = "_downloaded.zip";
    public static final String CONFIG_FILE_NAME = "theme_config.properties";
    /**
     * DEFAULT_THEME_PATH is computed once at class initialisation from sBaseDir's value at that
     * moment, so later assignments to sBaseDir do not update it.
     */
    public static String sBaseDir = null;
    
    /**
     * The three arrays are parallel: entry i of each describes one theme, and
     * ThemeActivity.loadThemes reads them together by index.
     */
    public static final String DOWNLOAD_URLS[] = { "http://assets.weather.example/attachs/weather/holiday/theme_1_downloaded.zip",
        "http://assets.weather.example/attachs/weather/holiday/theme_2_downloaded.zip",
        "http://assets.weather.example/attachs/weather/holiday/theme_3_downloaded.zip",
        "http://assets.weather.example/attachs/weather/holiday/theme_4_downloaded.zip" };
    
    public static final int THEME_ICON_IDS[] = { 
            R.drawable.todaycard_theme_one, R.drawable.todaycard_theme_two, 
            R.drawable.todaycard_theme_three, R.drawable.todaycard_theme_five };
    
    public static final String THEME_NAMES[] = { "theme_1", "theme_2",
        "theme_3", "theme_4" };
    
    public static final String DEFAULT_THEME_NAME = ThemeFileUtil.THEME_NAMES[0];
    public static String DEFAULT_THEME_PATH = sBaseDir + DEFAULT_THEME_NAME + DOWNLOADED_SUFFIX;
    
    /**
     * Copies the stream in 1024-byte chunks and returns true only if the whole copy finished. Both
     * streams are closed on every path, so the caller's input is closed even when the copy fails.
     */
    public static boolean copyStreamToFile(InputStream input, String path) {
        boolean isSuccess = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(path);
            byte[] buffer = new byte[1024]; // 读入缓冲区
            int length = 0;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            isSuccess = true;
        } catch (Exception e) {
            // failure is reported through the return value
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }
    
    public static boolean fileExists(String file) {
        // A null path reports false instead of throwing.
        return file != null && new File(file).exists();
    }
    
    /**
     * Deletes each regular file at or below the path, depth-first; a path that does not exist is
     * ignored.
     */
    public static void deleteRecursively(String path) {
        File fileOrDirectory = new File(path);
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] childFile = fileOrDirectory.listFiles();
                for (File file : childFile) {
                    deleteRecursively(file.getPath());
                }
            } else {
                fileOrDirectory.delete();
            }
        }
    }

}
