/*
 * Runnable that asks ThemeManager2 to run dealApplyError when executed.
 */
package com.obtatec.amiweathertheme.manager;

class ThemeInitTask implements Runnable {
	
	final ThemeManager2 manager;

	ThemeInitTask(ThemeManager2 manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {
		manager.dealApplyError();
	}
}
