/*
 * Writes an int as four bytes, most significant first, into either a new array or the caller's
 * array. The caller's array must have exactly four elements, or null is returned.
 */
package com.umeng.newxp.util;

public class IntBytes {

	public static byte[] intToBytes(int srcInt) {
		byte[] length = new byte[4];
		// A negative remainder still keeps the low eight bits after the cast. For example, 258
		// gives {0,0,1,2}.
		length[3] = (byte) (srcInt % 256);
		srcInt = srcInt >> 8;
		length[2] = (byte) (srcInt % 256);
		srcInt = srcInt >> 8;
		length[1] = (byte) (srcInt % 256);
		srcInt = srcInt >> 8;
		length[0] = (byte) (srcInt % 256);
		return length;
	}

	public static byte[] writeIntToBytes(byte[] bytes, int srcInt) {
		if (bytes.length == 4) {
			bytes[3] = (byte) (srcInt % 256);
			srcInt = srcInt >> 8;
			bytes[2] = (byte) (srcInt % 256);
			srcInt = srcInt >> 8;
			bytes[1] = (byte) (srcInt % 256);
			srcInt = srcInt >> 8;
			bytes[0] = (byte) (srcInt % 256);
		} else {
			bytes = null;
		}
		return bytes;
	}

}
