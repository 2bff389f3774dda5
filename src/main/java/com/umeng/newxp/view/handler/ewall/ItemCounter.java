/*
 * Contract for reporting a total count and a count at a given index.
 */
package com.umeng.newxp.view.handler.ewall;

public interface ItemCounter {
	int getCount();
	int getCountAt(int index);
}
