/*
 * Holds private string constants naming JSON keys for long advice records.
 */
package com.quarivan.library.data;

final class LongAdviseKeys {
	private static final String KEY_RESULT_LIST = "rs";
	private static final String KEY_DESC = "d";
	private static final String KEY_ID = "id";

	private LongAdviseKeys() {
	}
}
