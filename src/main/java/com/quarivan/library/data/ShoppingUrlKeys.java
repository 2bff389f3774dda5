/*
 * Holds private string constants naming JSON keys for shopping link records.
 */
package com.quarivan.library.data;

final class ShoppingUrlKeys {
	private static final String KEY_RESULT_LIST = "rs";
	private static final String KEY_URL = "u";

	private static final String KEY_BACKUP_URL = "mu";

	private static final String KEY_ID = "id";

	private ShoppingUrlKeys() {
	}
}
