/*
 * Maps each SearchStatus ordinal to a case number, normal 1 through error 4; slots never set stay
 * 0.
 */
package com.taobao.munion.ewall.ui;

// Case numbers for switches over SearchStatus
class StatusSwitchMap {

	static final int[] ordinalMap = new int[SearchStatus.values().length];

	static {
		// Catching NoSuchFieldError lets a missing constant leave its slot 0 instead of failing
		// class loading.
		try {
			ordinalMap[SearchStatus.normal.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[SearchStatus.delete.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[SearchStatus.sync.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[SearchStatus.error.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
