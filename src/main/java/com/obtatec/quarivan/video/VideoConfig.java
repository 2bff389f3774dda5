/*
 * Holds static video settings built once at class load. The root directory is either a fixed
 * system directory or a video/in_cloud/ folder under the storage facade's state path, and the
 * cloud path is always that folder. configMap, parsed by VideoConfigParser, maps weather keys to
 * video file names. The URL and local maps exist only when system video is off and are null
 * otherwise, so callers check FeatureFlags first. Loading also sets the theme's current video
 * path, which reloadConfig reads and setUseLocalRoot changes.
 */
package com.obtatec.quarivan.video;

import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.videoconfig.VideoConfigParser;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.storage.StorageFacade;

import java.io.File;
import java.util.HashMap;

public final class VideoConfig {

    public static final boolean CACHE_ENABLED = false;
    public static final boolean PRELOAD_ENABLED = false;
    public static final boolean OFFLINE_ENABLED = false;

    public static final String CONFIG_FILE_NAME = "config.xml";
    public static final String ROOT_DIR_NAME = "weather";
    public static final String NAME_ATTR = "name";
    public static final String VIDEO_NAME_ATTR = "videoname";
    public static final String FRAME_NAME_ATTR = "framename";
    public static final String VIDEO_DIR_NAME = "video";
    public static String rootPath;
    public static final String cloudPath;

    public static final HashMap configMap;
    public static  HashMap videoUrlMap;
    public static  HashMap localVideoMap;

    static {
        if (FeatureFlags.useSystemVideo()) {
            rootPath = "/system/etc" + File.separator + ROOT_DIR_NAME
                    + File.separator;
        } else {
            rootPath = StorageFacade.getInstance().getState() + "/" + VIDEO_DIR_NAME + "/in_cloud/";
        }
        cloudPath = StorageFacade.getInstance().getState() + "/" + VIDEO_DIR_NAME + "/in_cloud/";
        configMap = VideoConfigParser.getInstance().loadFromPath(null);
        if (FeatureFlags.useSystemVideo()) {
            videoUrlMap = null;
            localVideoMap = null;
        } else {
            videoUrlMap = new HashMap<>();
            localVideoMap = new HashMap<>();
        }
        ThemeDownloadManager.getInstance().setThemeDir(rootPath);
    }

    private VideoConfig() {
    }

    /**
     * Re-reads config.xml from the current theme path into the same map object, so code holding
     * configMap sees the new entries.
     */
    public static void reloadConfig() {
        String configFile = ThemeDownloadManager.getInstance().getThemeDir() + CONFIG_FILE_NAME;
        configMap.clear();
        configMap.putAll(VideoConfigParser.getInstance().loadFromPath(configFile));
    }

    /**
     * False selects cloudPath; outside system-video mode both paths are the same string.
     */
    public static void setUseLocalRoot(boolean isLocal) {
        if (isLocal) {
            ThemeDownloadManager.getInstance().setThemeDir(rootPath);
        } else {
            ThemeDownloadManager.getInstance().setThemeDir(cloudPath);
        }
    }
}
