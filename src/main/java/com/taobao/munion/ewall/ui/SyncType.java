/*
 * Two sync states; fromName resolves an exact constant name and throws for any other string.
 */
package com.taobao.munion.ewall.ui;

enum SyncType {

	sync, notSync;

	public static SyncType fromName(String value) {
		return valueOf(SyncType.class, value);
	}
}
