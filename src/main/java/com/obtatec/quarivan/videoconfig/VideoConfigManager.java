/*
 * Holds the video-library configuration as static state shared across the app: a map from names to
 * video or frame names, the library directory and two caches. The static initializer picks the
 * directory, loads config.xml from it through VideoConfigParser and points ThemeDownloadManager at
 * that directory. reloadConfig later reads from whatever directory ThemeDownloadManager holds,
 * which switchStorageDir changes. The map is final and is cleared and refilled in place, so
 * references to it stay current.
 */
package com.obtatec.quarivan.videoconfig;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.storage.MemoryMonitor;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 提供配置信息获取与缓存控制
 */
public final class VideoConfigManager {

    public static final boolean ENABLE_LOCAL_CONFIG = false;
    public static final boolean ENABLE_CLOUD_CONFIG = false;
    public static final boolean ENABLE_PREVIEW = false;

    public static final String CONFIG_FILE_NAME = "config.xml";
    public static final String WEATHER_TAG = "weather";
    public static final String NAME_ATTR = "name";
    public static final String VIDEO_NAME_ATTR = "videoname";
    public static final String FRAME_NAME_ATTR = "framename";
    public static final String THEME_NAME_ATTR = "themename";

    public static final String VIDEO_DIR_NAME = "video";

    /**
     * 视频库目录
     */
    public static String videoDir;
    /**
     * For the non-system build this is the same path as videoDir, so both switchStorageDir choices
     * then select one directory.
     */
    public static final String CLOUD_VIDEO_DIR =
            MemoryMonitor.getInstance().getRootPath() + "/video/in_cloud/";

    /**
     * 解析config文件后得到的视频名称与背景名称的映射表
     */
    public static final HashMap videoConfig;

    /**
     * 本地视频缓存
     */
    public static HashMap videoCache;
    public static HashMap frameCache;

    static {
        if (AppConfig.isSystemApp()) { // 系统版使用系统目录下的视频库
            videoDir = "/system/etc/weather/";
        } else {
            videoDir = MemoryMonitor.getInstance().getRootPath() +
                    "/" + VIDEO_DIR_NAME + "/in_cloud/";
        }

        // Directory values end with a separator because the file name is appended directly.
        final String confPath = videoDir + CONFIG_FILE_NAME;
        videoConfig = VideoConfigParser.getInstance().loadFromPath(confPath);
        if (AppConfig.isSystemApp()) { // 系统版不进行视频缓存
            // Both caches stay null for the system build, so code using them must handle null.
            videoCache = null;
            frameCache = null;
        } else {
            videoCache = new HashMap();
            frameCache = new HashMap();
        }
        ThemeDownloadManager.getInstance().setThemeDir(videoDir);
    }

    private VideoConfigManager() {}

    public static void reloadConfig() {
        final String confPath = ThemeDownloadManager.getInstance().getThemeDir()
                + CONFIG_FILE_NAME;
        videoConfig.clear();
        videoConfig.putAll(VideoConfigParser.getInstance().loadFromPath(confPath));
    }

    public static void switchStorageDir(boolean toLocal) {
        if (toLocal) {
            ThemeDownloadManager.getInstance().setThemeDir(videoDir);
        } else {
            ThemeDownloadManager.getInstance().setThemeDir(CLOUD_VIDEO_DIR);
        }
    }

    /**
     * 加载视频库配置
     *
     * @param in InputStream
     * @return false如果加载失败
     */
    public static boolean loadFromStream(final InputStream in) {
        // The old mapping is dropped first, so a failed or empty parse leaves the map empty and
        // returns false.
        videoConfig.clear();
        HashMap map = VideoConfigParser.getInstance().parseStream(in);
        if (map != null) {
            videoConfig.putAll(map);
        }
        return (videoConfig.size() > 0);
    }
}
