/*
 * Lazily creates the single ThemeStateManager on the holder's first access.
 */
package com.obtatec.amiweathertheme.manager;

final class ThemeServiceHolder {
	static final ThemeStateManager instance = new ThemeStateManager();

	private ThemeServiceHolder() {
	}
}
