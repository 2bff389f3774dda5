/*
 * Single-method callback with no arguments, used to ask for an update.
 */
package com.umeng.newxp.controller;

public interface UpdatableItem {
	void onUpdate();
}
