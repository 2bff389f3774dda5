/*
 * Callback receiving a failure as an integer code plus a message.
 */
package com.umeng.newxp.controller;

public interface ErrorListener {
	void onFailed(int errCode, String msg);
}
