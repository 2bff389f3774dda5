/*
 * fromName maps an exact constant name to its value and throws for unknown names.
 */
package com.taobao.munion.ewall.ui;

public enum SyncListType {

	syncList, notSyncList;

	public static SyncListType fromName(String value) {
		return valueOf(SyncListType.class, value);
	}
}
