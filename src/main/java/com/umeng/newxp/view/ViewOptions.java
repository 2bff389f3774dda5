package com.umeng.newxp.view;

/**
 * 推广视图的显示选项（如图标列表的IconListOptions）。
 */
public interface ViewOptions {
}
