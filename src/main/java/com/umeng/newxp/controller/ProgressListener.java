/*
 * Single-method callback receiving a progress value as an integer.
 */
package com.umeng.newxp.controller;

public interface ProgressListener {
	void onProgress(int value);
}
