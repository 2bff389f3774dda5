/*
 * Compares len bytes of two arrays from given offsets. It returns false for a null array or a
 * range past either array's end.
 */
package com.umeng.newxp.util;

public class ByteRegions {

	public static boolean regionEquals(byte[] b1, int off1, byte[] b2, int off2, int len) {
		if (b1 == null || b2 == null || b1.length < off1 + len || b2.length < off2 + len) {
			return false;
		}
		for (int i = 0; i < len; i++) {
			if (b1[off1 + i] != b2[off2 + i]) {
				return false;
			}
		}
		return true;
	}

}
