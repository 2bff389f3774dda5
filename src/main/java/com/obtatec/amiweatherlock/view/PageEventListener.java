/*
 * Callbacks for the start and end of a touch, for a cancel, and for a change of page index.
 */
package com.obtatec.amiweatherlock.view;

public interface PageEventListener {
	public void onTouchDown();
	public void onTouchUp();
	public void onCancel();
	public void onPageChanged(int index);
}
