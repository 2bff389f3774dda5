/*
 * Runnable that asks ThemeStateManager to run dealApplyError when executed.
 */
package com.obtatec.amiweathertheme.manager;

class ThemeInitTask implements Runnable {
	
	final ThemeStateManager manager;

	ThemeInitTask(ThemeStateManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {
		manager.dealApplyError();
	}
}
