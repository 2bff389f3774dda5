/*
 * Callback for a change in a view's scroll extent, as WallScrollListener implements.
 */
package com.taobao.munion.ewall2;

public interface ScrollListener {

    void onScrollExtentChanged(int orgScrollX, int ow);

}
