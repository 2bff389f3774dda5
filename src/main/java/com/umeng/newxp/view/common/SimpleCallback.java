/*
 * Callback with no arguments or result, used to run an action later.
 */
package com.umeng.newxp.view.common;

public interface SimpleCallback {

	public void run();
}
