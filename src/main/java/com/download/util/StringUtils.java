/*
 * Holds small string helpers for the download code: megabyte formatting, blank checks and
 * collapsing doubled slashes in paths.
 */
package com.download.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具类、方法
 */
public final class StringUtils {

	/**
	 * 将一定数值的Bytes换算成Megabytes，保留1位小数，结果不大于0时返回0.1
	 * 
	 * @param value
	 */
	public static double toMegabytes(double value) {
		double result = 0;

		if (value > 0) {
			// Example: 1572864 bytes gives 1.5. 20000 bytes gives 0.19, which rounds to 0 and so
			// becomes 0.1 below.
			result = (double) Math.round(value / 1024 / 1024 * 10) / 10;
		}

		if (result <= 0) {
			result = 0.1;
		}

		return result;
	}

	/**
	 * 字符串为null或去除首尾空白后为空串时返回 true
	 * 
	 * @param cs
	 */
	public static boolean isEmpty(String cs) {
		return cs == null || cs.trim().length() <= 0;
	}

	/**
	 * 统一斜杠，将双斜杠变为单斜杠 如：将 "/sdcard//Downloadapk" ==> "/sdcard/Downloadapk"，
	 * 为null时返回空串
	 * 
	 * @param content
	 */
	public static String normalizeSlashes(String content) {
		String result = "";
		if (content != null) {
			Pattern p = Pattern.compile("\\/\\/");
			Matcher m = p.matcher(content);
			// The regex replaces in one pass over non-overlapping matches, so "///" becomes "//"
			// and not "/".
			result = m.replaceAll("\\/");
		}
		return result;
	}
}
