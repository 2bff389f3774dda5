/*
 * Receives a load status and the ad items; the shown callers pass 0, 1 or 2.
 */
package com.umeng.newxp.c;

import java.util.List;

public interface LoadCallback {
	public void onLoaded(int status, List items);
}
