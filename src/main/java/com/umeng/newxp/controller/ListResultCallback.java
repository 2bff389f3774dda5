/*
 * Callback for asynchronous list loads; the code argument is one of the three status constants
 * below.
 */
package com.umeng.newxp.controller;

import java.util.List;

public interface ListResultCallback {
	static final int STATUS_FAILED = 0;
	static final int STATUS_SUCCESS = 1;
	static final int STATUS_NO_CACHE = 2;

	/**
	 * 
	 * @param code
	 *            {@link #STATUS_SUCCESS}：加载成功
	 * @param list
	 */
	void onResult(int code, List list);
}
