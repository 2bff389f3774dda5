/*
 * Callbacks that receive a theme apply result or a failure notice.
 */
package com.obtatec.amiweathertheme.manager;

public interface ThemeStateListener {

	void onApplyResult(boolean succeed, boolean reason, int innerError);
	
	void onFailed();
}
