package com.download.util;

import android.util.Base64;

import java.nio.charset.Charset;

public final class Base64Encoder {

	/** UTF-8 文本的 Base64 编码，不换行 */
	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
