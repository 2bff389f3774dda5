/*
 * Single-method callback with no arguments, signalling that data is ready.
 */
package com.umeng.newxp.controller;

public interface DataReadyListener {

	void onDataReady();
}
