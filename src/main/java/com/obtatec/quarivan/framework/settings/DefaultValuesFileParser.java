/*
 * Loads the app's default settings once, from a raw XML resource, into two static tables keyed by
 * the KeyInt ids. The constructor reads the whole stream with a pull parser. Each bool or string
 * start tag whose name attribute maps to a KeyInt field contributes its text as a value.
 * getBoolean and getString then answer lookups, and FeatureFlags copies them into constants. Parse
 * errors are printed, and whatever was read before them is kept.
 */
package com.obtatec.quarivan.framework.settings;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppConstants;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DefaultValuesFileParser {
    private static final String TAG = "DefaultValuesFileParser";

    private static final String DEFAULTS_FILE_NAME =
            "setting_default_values.xml";
    private static final String DEFAULTS_DIR = "/system/etc/weather/";

    private static final boolean DEBUG = false;

    /**
     * Static, so the values belong to the class rather than any instance; only load fills them.
     */
    private static final SparseBooleanArray booleanValues =
            new SparseBooleanArray();
    private static final SparseArray stringValues = new SparseArray();

    /**
     * Package-private so DefaultValuesHolder can create the one instance; parsing finishes before
     * getInstance returns it.
     */
    DefaultValuesFileParser() {
        load();
    }

    public static DefaultValuesFileParser getInstance() {
        return DefaultValuesHolder.INSTANCE;
    }

    private void parseStream(InputStream in) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(in, "utf-8");
            parseDocument(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void parseValueElement(String typeName, XmlPullParser parser) {
        // Every type other than bool goes to the string table.
        boolean isBool = typeName.equals("bool");

        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            if ("name".equals(name)) {
                String key = parser.getAttributeValue(i);
                try {
                    // nextText reads the element's text and leaves the parser on its end tag. For
                    // example, name open_audio with text true stores true under key 3. An unknown
                    // name is stored under -1, and a failure in one element is swallowed so later
                    // elements still load.
                    String value = parser.nextText();
                    if (isBool) {
                        // parseBoolean yields true only for true in any letter case; any other
                        // text stores false.
                        booleanValues.put(KeyInt.keyString2Int(key), Boolean
                                .parseBoolean(value));
                    } else {
                        stringValues.put(KeyInt.keyString2Int(key), value);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private void parseDocument(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        int type;
        while ((type = parser.getEventType()) != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    parseElement(parser);
                    break;
                default:
                    break;
            }
            // Always advance after handling an event, including after nextText, or the loop would
            // revisit the same event forever.
            parser.next();
        }
    }

    private void load() {
        InputStream in = openDefaultsResource();
        try {
            parseStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    private void parseElement(XmlPullParser parser) {
        String name = parser.getName();
        if ("bool".equals(name)) {
            parseValueElement("bool", parser);
        } else if ("string".equals(name)) {
            parseValueElement("string", parser);
        }
    }

    private InputStream openDefaultsResource() {
        return AppConstants.appContext.getResources().openRawResource(
                R.raw.setting_default_values);
    }

    /**
     * A key absent from the file reads as false.
     */
    public boolean getBoolean(int key) {
        return booleanValues.get(key);
    }

    /**
     * A key absent from the file reads as null.
     */
    public String getString(int key) {
        return (String) stringValues.get(key);
    }

    /**
     * Ids for the known settings; the loader finds them from element names, so renaming a field
     * changes which XML name it accepts.
     */
    public static final class KeyInt {
        public static final int OPEN_NOTIFICATION = 0x1;
        public static final int OPEN_FULLSCREEN_ANIMATION = 0x2;
        public static final int OPEN_AUDIO = 0x3;
        public static final int OPEN_AUTO_UPDATE = 0x4;
        public static final int AUTO_UPDATE_FREQUENCY = 0x5;
        public static final int OPEN_AUTO_LOCATE = 0x6;

        public static final int OPEN_PUSH_UMBRELLA = 0x7;
        public static final int OPEN_PUSH_PREWARNING = 0x8;
        public static final int OPEN_PUSH_WINDER = 0x9;

        public static final int OPEN_WEATHER_LOCKSCREEN = 0xa;
        public static final int OPEN_WEATHER_LOCKSCREEN_AUDIO = 0xb;
        public static final int LOCKSCREEN_BACKGROUND_TYPE = 0xc;

        public static final int FULLSCREEN_ANIMATION_DURATION = 0xd;

        public static final int TEMPERATURE_UNIT = 0xe;

        // Maps a key name to the value of the constant with the same upper-case name, or -1.
        static int keyString2Int(String key) {
            int ret = -1;
            try {
                ret = (Integer) KeyInt.class.getDeclaredField(key.toUpperCase(Locale.ROOT)).get(null);
            } catch (Exception e) {
            }

            return ret;
        }
    }
}
