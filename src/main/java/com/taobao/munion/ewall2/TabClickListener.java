/*
 * A callback that receives the key of the BottomTabView tab that was clicked.
 */
package com.taobao.munion.ewall2;

public interface TabClickListener {
	void onTabSelected(String key);
}
