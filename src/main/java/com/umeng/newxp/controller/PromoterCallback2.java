/*
 * Single no-argument callback, onCompleted, that signals completion.
 */
package com.umeng.newxp.controller;

public interface PromoterCallback2 {
	void onCompleted();
}
