/*
 * Callback for handling a back press; it takes and returns nothing.
 */
package com.taobao.munion.common.fragment;

public interface BackPressListener {
	void onBackPressed();
}
