package com.umeng.newxp.service;

/**
 * 推广入口显示出来时回调。
 */
public interface EntranceListener {
	void onShow();
}
