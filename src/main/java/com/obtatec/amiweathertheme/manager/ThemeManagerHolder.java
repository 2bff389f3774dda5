/*
 * Lazily creates the single ThemeManager on the holder's first access.
 */
package com.obtatec.amiweathertheme.manager;

final class ThemeManagerHolder {
	public static final ThemeManager instance = new ThemeManager();

	private ThemeManagerHolder() {
	}
}
