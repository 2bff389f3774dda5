package com.umeng.newxp.view;

/**
 * 标签页切换的监听器，由TabIndicator持有。
 */
public interface PageChangeListener {
}
