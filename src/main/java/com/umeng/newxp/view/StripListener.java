package com.umeng.newxp.view;

/**
 * 一排视图的监听器，由StripAdapter持有。
 */
public interface StripListener {
}
