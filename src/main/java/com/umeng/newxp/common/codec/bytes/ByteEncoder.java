package com.umeng.newxp.common.codec.bytes;

import android.util.Base64;

/**
 * 字节串编码为文本（Base64，不换行）。
 */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
