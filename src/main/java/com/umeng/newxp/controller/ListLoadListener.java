package com.umeng.newxp.controller;

/**
 * 推广列表又加载了一页。
 */
public interface ListLoadListener {
	void onLoaded(int count);
}
