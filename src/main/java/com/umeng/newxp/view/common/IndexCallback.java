/*
 * Callback that receives a single integer index, for example a selected position.
 */
package com.umeng.newxp.view.common;

public interface IndexCallback {

	public void onIndex(int index);
}
