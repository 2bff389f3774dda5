/*
 * Holds the fixed theme tables (names, download URLs, icon ids) and the mutable static base
 * directory and downloaded-zip path, plus small stream and file helpers. The three arrays are
 * parallel: index i of each describes the same theme, and DownloadManager2 pairs the default name
 * with the first URL. Paths elsewhere are built by plain concatenation of getBaseDir(), a theme
 * name and one of the suffix constants, so baseDir needs a trailing separator for them to land
 * inside it, and setBaseDir must run before such paths are built. The getters hand out clones, so
 * callers cannot alter the tables.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.framework.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ThemeUtil {
    public static final String CONFIG_FILE_NAME = "theme_config.properties"; //主题内的配置文件名称
    public static final String ZIP_SUFFIX = ".zip";
    /**
     * A finished theme lives at baseDir + name + this suffix, e.g. theme_1_downloaded.zip.
     */
    public static final String DOWNLOADED_ZIP_SUFFIX = "_downloaded.zip"; //完全下载好的主题zip文件后缀
    /**
     * In-progress files are named baseDir + name + this suffix + "_" + a hash key of the URL +
     * ZIP_SUFFIX, so each URL gets its own partial file.
     */
    public static final String DOWNLOADING_SUFFIX = "_downloading"; //正在下载的zip文件后辍
    private static final String[] THEME_NAMES = new String[] { "theme_1", "theme_2", "theme_3", "theme_4" };
    private static final String[] DOWNLOAD_URLS = new String[] {
				"http://assets.example/attachs/weather/holiday/theme_1_downloaded.zip",
				"http://assets.example/attachs/weather/holiday/new_theme_2_downloaded.zip",
				"http://assets.example/attachs/weather/holiday/new_theme_3_downloaded.zip",
				"http://assets.example/attachs/weather/holiday/new_theme_4_downloaded.zip" };

    /**
     * The first table entry; it is paired with the first download URL when no download info is
     * given.
     */
    public static final String DEFAULT_THEME_NAME = THEME_NAMES[0]; //默认主题名称

    private static final int[] THEME_ICON_IDS = new int[] { R.drawable.theme_icon_1, R.drawable.theme_icon_2,
            R.drawable.theme_icon_3, R.drawable.theme_icon_4 }; //主题的图标的资源id

    private static String baseDir = null; //主题文件的主目录
    /**
     * Computed once at class load from the value baseDir has then; later setBaseDir calls do not
     * change it, only setDownloadedZipPath does.
     */
    private static String downloadedZipPath = baseDir + DEFAULT_THEME_NAME + DOWNLOADED_ZIP_SUFFIX; //完全版本主题下载的文件路径

    public static String getDownloadedZipPath() {
        return downloadedZipPath;
    }

    public static String getBaseDir() {
        return baseDir;
    }

    public static String[] getThemeNames() {
        return THEME_NAMES.clone();
    }

    public static String[] getDownloadUrls() {
        return DOWNLOAD_URLS.clone();
    }

    public static int[] getThemeIconIds() {
        return THEME_ICON_IDS.clone();
    }

    /**
     * 将输入流的内容写入指定文件
     */
    public static boolean copyStreamToFile(InputStream is, String toFile) {
        // Stays true unless any exception is caught. Data is copied in 1 KB chunks until read
        // returns zero or less, and an existing file at toFile is truncated first.
        boolean state = true;
        OutputStream out = null;
        try {
            int length;
            out = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];

            while ((length = is.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            state = false;
        } catch (Exception e) {
            state = false;
        } finally {
            // The caller's input stream is closed here in every outcome, so it cannot be reused
            // after this call.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Close failures are only printed and do not change the returned state.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return state;
    }

    public static void setBaseDir(String path) {
        baseDir = path;
    }

    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     */
    public static boolean isFileExists(String filePath) {
        // A null path yields false rather than an exception.
        return filePath != null && new File(filePath).exists();
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete removes only empty
     * directories. A path that does not exist is a no-op, and failed deletes are logged, not
     * thrown.
     */
    public static void deleteFileOrDir(String path) {
        File f = new File(path);
        if (f.exists()) {
            if (f.isDirectory()) {
                for (File file : f.listFiles()) {
                    deleteFileOrDir(file.getPath());
                }
                if (!f.delete()) {
                    Logger.v("ThemeUtil", f.getName() + "file delete failed ");
                }
            } else {
                if (!f.delete()) {
                    Logger.v("ThemeUtil", f.getName() + "file delete failed ");
                }
            }
        }
    }

    public static void setDownloadedZipPath(String path) {
        downloadedZipPath = path;
    }
}
