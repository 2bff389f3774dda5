/*
 * Builds a query string by appending each map entry to the URL as URL-encoded key=value pairs; a
 * null or empty map returns the URL unchanged.
 */
package com.umeng.common.util;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class UrlUtils {
	public static String appendParams(Map params, String url) {
		if (params==null || params.isEmpty()) {
			return url;
		}
		StringBuilder sbd = new StringBuilder(url);
		Set<String> keys = params.keySet();
		if (!url.endsWith("?")) {
			sbd.append("?");
		}
		for (String k : keys) {
			// A null value is encoded as an empty string, so {a=null} gives "a=".
			sbd.append(URLEncoder.encode(k) + "=" + URLEncoder.encode(params.get(k) == null ? "" : params.get(k).toString())+"&");
		}
		// Drops the trailing '&' left by the loop: {a=1} on "x" gives "x?a=1".
		sbd.deleteCharAt(sbd.length()-1);
		url=sbd.toString();
		return url;
	}
}
