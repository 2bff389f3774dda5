package com.umeng.newxp.util;

/**
 * String utilities
 */
public class StringUtils {

	/**
	 * @return true if the input String is null or empty("")
	 */
	public static boolean isEmpty(String str) {
		return (str == null || str.length() <= 0);
	}

	/**
	 * Calculate hash value for the input String, computed the same way as
	 * String.hashCode.
	 */
	public static int stringHash(String str) {
		int h = 0;
		if (str.length() > 0) {
			char val[] = str.toCharArray();
			for (int i = 0; i < val.length; i++) {
				h = 31 * h + val[i];
			}
		}
		return h;
	}
	
	
}
