/*
 * Maps upgrade keys such as "v1.0tov1.2" to Upgrader class names, read from the weather_versions
 * XML resource. In each version element, styled attribute 0 is the class name and attribute 1 is
 * the key. restoreFromVersion normalizes both versions to "vX.Y" and looks up the exact key. If
 * that key is missing, it asks findUpgradeClass for a lower target. It then creates the class by
 * reflection and calls upgrade with the stored context.
 */
package com.obtatec.quarivan.restore;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import com.android.internal.util.XmlUtils;
import com.obtatec.quarivan.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RestoreManager {
	
	private static final String TAG = "Weather_Restore";
	private Context mContext;
	/**
	 * Keys are the version attribute values; values are the class names.
	 */
	private HashMap versionClasses;
	
	/**
	 * Number of characters kept from a version without the 'v' prefix.
	 */
	private static final int FIELD_COUNT_MIN = 3;
	/**
	 * Number of characters kept when the version already starts with 'v', as in "v1.2".
	 */
	private static final int FIELD_COUNT_MAX = 4;
	private static final int FIRST = 0;
	private static final String FORMAT = "%sto%s";
	
	public RestoreManager(Context context) {
		mContext = context;
		versionClasses = new HashMap();
		loadVersions();
	}
	
	private void loadVersions() {

		XmlResourceParser parser = null;
		// Any exception during parsing is swallowed. The map keeps whatever entries were read
		// before the failure, and the parser is closed in finally.
		try {
			parser = mContext.getResources().getXml(R.xml.weather_versions);
			AttributeSet attrs = Xml.asAttributeSet(parser);
			// The root element must be "weather-versions", or an exception ends loading.
			XmlUtils.beginDocument(parser, "weather-versions");
			int depth = parser.getDepth();
			TypedArray versionAttr = null;
			
			int type;
			// Continues until the end tag at the root's depth or the end of the document, so
			// nested elements are visited too.
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
				
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				
				String tagName = parser.getName();
				// Attributes are read for every start tag, but only "version" elements are stored.
				versionAttr = mContext.obtainStyledAttributes(attrs, R.styleable.Version);
				String className = versionAttr.getString(0);
				String version = versionAttr.getString(1);
				versionAttr.recycle();
				
				if ("version".equals(tagName)) {
					versionClasses.put(version, className);
				}
			}			
		} catch (XmlPullParserException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (parser != null) {
				parser.close();
			}
		}		
	}
	
	private String findUpgradeClass(String fromVer, String toVer) {
		/*
		 *  A version looks like v1.2: 'v', the major number, '.', the minor number.
		 *  Each lower minor version of toVer is tried as the target.
		 */
		int versionCode = 0;
		String className = "";
		// For "v1.5" this takes minor "5" and prefix "v1.". A non-digit minor makes parseInt throw
		// NumberFormatException out of restoreFromVersion.
		String major_minor = toVer.substring(3, 4);
		String version = toVer.substring(0, 3);
		versionCode = Integer.parseInt(major_minor);
		
		// With minor 5 it tries targets v1.4, v1.3, v1.2 and v1.1, then stops when the counter
		// reaches 0. A minor of 0 or 1 runs no lookup.
		while (--versionCode != FIRST && versionCode >= 0) {
			String key = String.format(FORMAT, fromVer, version + versionCode);
			className = (String) versionClasses.get(key);
			if (className != null) {
				return className;
			}
		}
		// This is a string comparison, so "v1.0" and "v1.1" sort before "v1.2" and fall back to
		// the v1.0-to-v1.2 entry.
		if (fromVer.substring(0, 4).compareTo("v1.2") < 0) {
			className = (String) versionClasses.get("v1.0" + "to" + "v1.2".trim());
		}
		return className;
	}
	
	private String normalizeVersion(String ver) {
		// For example, "V1.2.3 " becomes "v1.2" and "1.2.3" becomes "v1.2". Input shorter than 4
		// characters (3 without the 'v') throws StringIndexOutOfBoundsException.
		ver = ver.trim().toLowerCase();
		if (ver.startsWith("v")) {
			ver = ver.substring(0, FIELD_COUNT_MAX);
		} else {
			ver = "v" + ver.substring(0, FIELD_COUNT_MIN);
		}
		return ver;
	}
	
	private void runUpgrade(String className) {

		try {
			// The class needs an accessible no-argument constructor. A class that is not an
			// Upgrader throws ClassCastException, which the catches here do not handle.
			Class clazz = Class.forName(className);
			((Upgrader) clazz.newInstance()).upgrade(mContext);			
		} catch (ClassNotFoundException e) {
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}
	}
	
	/**
	 * Runs the upgrader registered for fromVer to toVer,
	 * or else the one found by findUpgradeClass.
	 */
	public void restoreFromVersion(String fromVer, String toVer){
		// Normalizing first makes "1.0" and "v1.0" resolve to the same key.
		fromVer = normalizeVersion(fromVer);
		toVer = normalizeVersion(toVer);
		
		String key = String.format(FORMAT, fromVer, toVer);
		String className = (String) versionClasses.get(key);
		if (className != null) {
			runUpgrade(className);
		} else {
			className = findUpgradeClass(fromVer, toVer);
			// No match in either lookup means no upgrade runs.
			if (className != null) {
				runUpgrade(className);
			}
		}
	}

}
