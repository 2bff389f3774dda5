package com.umeng.newxp.util;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

	/** 输入的MD5，小写十六进制；输入为空时返回空串。 */
	public static String md5(String str) {
		if (isEmpty(str)) {
			return "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** 当前日期与时间，中间一个空格："yyyy-MM-dd HH:mm:ss"。 */
	public static String getDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
