/*
 * Holds private string constants naming JSON keys for short advice records.
 */
package com.quarivan.library.data;

final class ShortAdviseKeys {
	private static final String KEY_RESULT_LIST = "rs";
	private static final String KEY_DESC = "a";
	private static final String KEY_ID = "id";

	private ShortAdviseKeys() {
	}
}
