/*
 * Single-method callback with no arguments, used to signal completion.
 */
package com.umeng.newxp.controller;

public interface FinishListener {
	void finish();
}
