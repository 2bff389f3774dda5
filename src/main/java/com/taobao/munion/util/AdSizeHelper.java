/*
 * Returns "310x310" when DeviceInfo.getScreenWidth is above 700, else "250x250", including at
 * exactly 700.
 */
package com.taobao.munion.util;

public class AdSizeHelper {
	public static String getAdSize() {
		if (DeviceInfo.getScreenWidth() > 700) {
			return "310x310";
		}
		return "250x250";
	}
}
