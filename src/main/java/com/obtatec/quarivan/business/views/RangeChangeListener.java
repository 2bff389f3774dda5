/*
 * Callback with one method that receives a range as its start and end ints.
 */
package com.obtatec.quarivan.business.views;

public interface RangeChangeListener {
	public void onRangeChanged(int start, int end);
}
