/*
 * Lazily creates the single ThemeManager2 on the holder's first access.
 */
package com.obtatec.amiweathertheme.manager;

final class ThemeServiceHolder {
	static final ThemeManager2 instance = new ThemeManager2();

	private ThemeServiceHolder() {
	}
}
