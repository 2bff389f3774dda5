/*
 * Called once LoadTask finishes, whether or not the read succeeded.
 */
package com.obtatec.quarivan.business.forecast;

public interface LoadListener {
	public abstract void onLoaded();
}
