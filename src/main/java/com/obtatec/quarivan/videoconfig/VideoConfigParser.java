/*
 * Reads the video-library config XML into a plain map with a pull parser. Each <weather> element
 * adds up to two entries: name to video name, and video name to frame name. An element without a
 * video name can instead remove a named theme through ThemeConfig. loadFromPath tries a file on
 * disk and falls back to the app's bundled raw config, while parseStream handles an already-open
 * stream and is what VideoConfigManager.loadFromStream calls. Both parse paths close their input
 * stream and report failure as null.
 */
package com.obtatec.quarivan.videoconfig;

import android.util.Log;
import android.util.Xml;

import com.obtatec.quarivan.R;
import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析视频库的配置文件
 */
public class VideoConfigParser {

    private static final String TAG = "Weather_VideoConfigParse";

    VideoConfigParser() {
    }

    public static VideoConfigParser getInstance() {
        // The shared instance lives in VideoConfigParserHolder and is created when that class is
        // initialized.
        return VideoConfigParserHolder.instance;
    }

    // 解析<weather>标签
    private void parseWeatherTag(final XmlPullParser pullPrs, HashMap map) {
        if (!VideoConfigManager.WEATHER_TAG.equals(pullPrs.getName())) { // 只处理weather标签
            return;
        }

        String themeName = null;
        String name = null;
        String videoName = null;
        String frameName = null;

        int count = pullPrs.getAttributeCount();
        // If an attribute repeats, its last value wins.
        for (int i = 0; i < count; i++) {
            String attr = pullPrs.getAttributeName(i);
            String value = pullPrs.getAttributeValue(i);

            if (VideoConfigManager.THEME_NAME_ATTR.equals(attr)) {
                themeName = value;
            }
            if (VideoConfigManager.NAME_ATTR.equals(attr)) {
                name = value;
            }
            if (VideoConfigManager.VIDEO_NAME_ATTR.equals(attr)) {
                videoName = value;
            }
            if (VideoConfigManager.FRAME_NAME_ATTR.equals(attr)) {
                frameName = value;
            }
        }

        if (videoName != null) { // 只添加非空视频背景到map中
            if (name != null) {
                // Names and video names share one key space. An existing entry for the same name
                // is replaced, while a video name already in the map keeps its first frame;
                // name="a" videoname="v" framename="f" adds a→v and v→f.
                map.put(name, videoName);
            }
            if (frameName != null && !map.containsKey(videoName)) {
                // 只在videoName尚未映射时添加
                map.put(videoName, frameName);
            }
        } else {
            // Parsing has a side effect here: a non-empty theme name on an element without a video
            // name deletes that theme.
            if (StringUtils.isNotEmpty(themeName)) {
                ThemeConfig.deleteTheme(themeName); // 要删除在线视频库相关的主题
            }
        }
    }

    // 解析文档内容
    private HashMap parseDocument(XmlPullParser pullPrs) throws IOException,
            XmlPullParserException {
        int eventType = pullPrs.getEventType();
        HashMap map = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The map is created at the document-start event, which a fresh parser reports
                    // first, so tags read afterwards have a map to fill.
                    map = new HashMap();
                    break;

                case XmlPullParser.START_TAG:
                    parseWeatherTag(pullPrs, map);
                    break;

                case XmlPullParser.END_TAG:
                    String name = pullPrs.getName();
                    if (VideoConfigManager.WEATHER_TAG.equals(name)) {
                    }
                    break;

                default:
                    break;
            }
            eventType = pullPrs.next();
        }

        return map;
    }

    // 解析外部文件
    private HashMap parseFile(final File file) {
        HashMap map = null;
        XmlPullParser pullPrs = Xml.newPullParser();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            pullPrs.setInput(in, "utf-8");
            map = parseDocument(pullPrs);
        } catch (XmlPullParserException e2) {
            Log.e(TAG, "parse config file failed: " + file, e2);
        } catch (IOException e) {
            Log.e(TAG, "read config file failed: " + file, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return map;
    }

    public HashMap loadFromPath(String confPath) {
        if (confPath != null) {
            File file = new File(confPath);
            // A missing file skips parsing and goes straight to the bundled config.
            if (file.exists()) {
                HashMap map = parseFile(file);
                if (map != null) {
                    return map;
                }
            }
        }
        // Used when there is no path, no file there or the file cannot be parsed.
        InputStream in = AppComponents.appContext
                .getResources().openRawResource(R.raw.config);
        return parseStream(in);
    }

    HashMap parseStream(InputStream in) {
        HashMap map;
        try {
            XmlPullParser pullPrs = Xml.newPullParser();
            pullPrs.setInput(in, "utf-8");
            // Any parse or read error discards whatever was collected and returns null; the stream
            // is closed either way.
            map = parseDocument(pullPrs);
        } catch (XmlPullParserException e2) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return map;
    }
}
