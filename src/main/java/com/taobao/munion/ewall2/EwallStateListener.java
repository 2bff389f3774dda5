/*
 * Callbacks for when the wall becomes visible and when it is hidden.
 */
package com.taobao.munion.ewall2;

public interface EwallStateListener
{
	void onWallShow();
	void onWallHide();
}
