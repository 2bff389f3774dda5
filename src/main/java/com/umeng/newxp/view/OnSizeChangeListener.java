/*
 * Callback that receives a new size, given in dip as width and height.
 */
package com.umeng.newxp.view;

public interface OnSizeChangeListener {

    public void onSizeChanged(int widthDip, int heightDip);
}
