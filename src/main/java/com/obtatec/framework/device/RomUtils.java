/*
 * Identifies the ROM type from system properties, where a missing or unreadable property counts as
 * "".
 */
package com.obtatec.framework.device;

import android.os.SystemProperties;

import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.log.Logger;

public final class RomUtils {

	private static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
	private static final String GN_ROM_VERSION_PROP = "ro.gn.gnromvernumber";
	private static final String XIAOMI_BRAND = "xiaomi";

	private RomUtils() {
	}

	public static boolean isMiuiRom() {
		// Also true for the "xiaomi" brand even when the property is absent; isMiui checks only
		// the property.
		return !"".equals(getSystemProperty(MIUI_VERSION_PROP)) || DeviceInfo.getBrand().equalsIgnoreCase(XIAOMI_BRAND);
	}

	public static boolean isGnRomVersion(String key) {
		// Only the property value is lowercased, so key must be lowercase to match; an empty key
		// always matches.
		String propertyName = getSystemProperty(GN_ROM_VERSION_PROP).toLowerCase();
		Logger.verbose("xxxx", "rom" + propertyName + ",version is " + key + "," + propertyName.contains(key));
		return propertyName.contains(key);
	}

	/**
	 * Any exception from SystemProperties gives "".
	 */
	public static String getSystemProperty(String key) {
		String ret = "";
		try {
			ret = SystemProperties.get(key, "");
		} catch (Exception e) {
		}
		return ret;
	}

	public static boolean isMiui() {
		String isMiui = getSystemProperty(MIUI_VERSION_PROP);
		return !"".equals(isMiui);
	}
}
