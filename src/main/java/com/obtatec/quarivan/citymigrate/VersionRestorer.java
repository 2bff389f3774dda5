/*
 * Maps a pair of app versions to a migration class listed in an XML resource and runs that class
 * by reflection. The constructor parses the resource once into classByVersion, keyed by pair
 * strings such as "v1.0tov1.2" built with VERSION_PAIR_FORMAT. restore normalizes both versions to
 * the four-character "vX.X" form and looks up the exact pair. On a miss it falls back to
 * findRestoreClass, which walks the target's minor version downwards. The chosen class must
 * implement RestoreStep and have a no-argument constructor, because runRestoreStep creates it with
 * newInstance and passes in the stored Context.
 */
package com.obtatec.quarivan.citymigrate;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import com.android.internal.util.XmlUtils;
import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VersionRestorer {
    private static final String LOG_TAG = "Weather_Restore";
    private static final String VERSION_PAIR_FORMAT    = "%sto%s";
    private static final int    VERSION_LENGTH         = 4;
    private static final int    SHORT_VERSION_LENGTH   = 3;
    private static final int    DEFAULT_FLAG           = 0;
    /**
     * Filled only by loadVersionTable during construction: keys are the ver attribute of each
     * version element, and values are the class names that runRestoreStep loads.
     */
    private HashMap<String, String>classByVersion;
    private Context                context;

    public VersionRestorer(Context context) {
        this.context = context;
        classByVersion = new HashMap<String, String>();
        loadVersionTable();
    }

    // Normalizes a version string to vX.X
    private String normalizeVersion(String version) {
        Logger.verbose(LOG_TAG, "before : version = " + version);
        // Trimming and lowercasing first make " V1.2_x" and "v1.2" give the same key. Example: "
        // V1.2_x" keeps its first four characters, "v1.2"; "1.2_x" keeps three, "1.2", and gains
        // the prefix to become "v1.2". Inputs shorter than four characters (with v) or three
        // (without) make substring throw StringIndexOutOfBoundsException.
        version = version.trim().toLowerCase();
        if (version.startsWith("v")) { // vX.X Or vX.X_DATE
            version = version.substring(DEFAULT_FLAG, VERSION_LENGTH);
        } else { // X.X_DATE
            Logger.verbose(LOG_TAG, "before : version = ");
            version = "v" + version.substring(DEFAULT_FLAG, SHORT_VERSION_LENGTH);
        }
        Logger.verbose(LOG_TAG, "after : version = " + version);
        return version;

    }

    private void loadVersionTable() {
        XmlResourceParser parser = null;
        try {
            Resources r = context.getResources();
            // The root element must be weather-versions or beginDocument throws; the catch blocks
            // below absorb any failure and leave the map empty or partly filled.
            parser = r.getXml(R.xml.version_restore_config);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            XmlUtils.beginDocument(parser, "weather-versions");
            int type2;
            final int outerDepth = parser.getDepth();
            // Stops at the end tag that brings depth back to outerDepth, which closes the root, or
            // at end of document, so nested start tags are all visited.
            while (((type2 = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > outerDepth) && type2 != XmlPullParser.END_DOCUMENT) {
                if (type2 != XmlPullParser.START_TAG) {
                    continue;
                }
                final String name = parser.getName();
                // Attributes are read for every start tag and the array is recycled before the
                // name check, so skipped elements release it too. Index 0 is the class name and
                // index 1 the version-pair key.
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Version);

                String className = array.getString(DEFAULT_FLAG);
                String ver = array.getString(1);
                Logger.verbose(LOG_TAG, "className=" + className + ",ver = " + ver);
                array.recycle();
                if (!"version".equals(name)) {
                    continue;
                }
                // A repeated ver key overwrites the earlier class name.
                classByVersion.put(ver, className);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex2) {
            Logger.verbose(LOG_TAG, "Exception parsing version");
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

    }

    private String findRestoreClass(String fromVersion, String toVersion) {
        String className = "";

        // Reads the minor digit at index 3 of a normalized target and tries lower targets with the
        // same three-character prefix. Example: from "v1.0" to "v1.4" it tries "v1.0tov1.3", then
        // "v1.0tov1.2", then "v1.0tov1.1", and returns the first present. The loop stops before
        // minor 0 and does not run at all when the digit is 0 or 1.
        int start = Integer.parseInt(toVersion.substring(3, VERSION_LENGTH));
        String sVersion = toVersion.substring(0, 3);
        while (--start != 0 && start >= 0) {
            String key = String.format(VERSION_PAIR_FORMAT, fromVersion, (sVersion + start));
            className = classByVersion.get(key);
            Logger.verbose(LOG_TAG, " while " + key + " " + className);
            if (className == null) {
                continue;
            }
            return className;
        }

        // With no match, a source below "v1.2" by string comparison falls back to the v1.0tov1.2
        // entry. Otherwise the result is what the last step left: null if the loop ran and found
        // nothing, or the empty string if the loop never ran.
        String searchversion = fromVersion.substring(0, VERSION_LENGTH);
        Logger.verbose(LOG_TAG, " getRightClass " + searchversion + " ### " + searchversion.compareTo("v1.2"));
        if (searchversion.compareTo("v1.2") < 0)
            className = classByVersion.get("v1.0tov1.2".trim());
        return className;

    }

    private void runRestoreStep(String className) {
        if (className == null) {
            return;
        }
        try {
            // Reflection errors are swallowed, so a missing or non-instantiable class makes
            // restore do nothing. A class that is not a RestoreStep throws ClassCastException,
            // which is not caught here.
            Class<?> clazz = Class.forName(className);
            RestoreStep restoreStep = (RestoreStep) clazz.newInstance();
            restoreStep.run(context);
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }

    }

    public void restore(String fromVersion, String toVersion) {
        Logger.verbose(LOG_TAG, "fromVer  = " + fromVersion + ", toVer = " + toVersion);
        // The exact pair wins. Only on a miss are both versions normalized again for the downward
        // search, so the same length rules apply to each input.
        String key = String.format(VERSION_PAIR_FORMAT, normalizeVersion(fromVersion), normalizeVersion(toVersion));
        Logger.verbose(LOG_TAG, "target  = " + key);
        String className = classByVersion.get(key);
        if (className != null)
            runRestoreStep(className);
        else
            runRestoreStep(findRestoreClass(normalizeVersion(fromVersion), normalizeVersion(toVersion)));
    }
}
