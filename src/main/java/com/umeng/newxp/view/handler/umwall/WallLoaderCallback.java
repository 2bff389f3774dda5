package com.umeng.newxp.view.handler.umwall;

import com.umeng.newxp.controller.ListResultCallback;

import java.util.List;

/**
 * 一个栏目的一次加载的结果：成功时交给WallLoader.onLoaded，否则onFailed。
 */
class WallLoaderCallback implements ListResultCallback {
	final WallLoader loader;
	final boolean reset;

	WallLoaderCallback(WallLoader loader, boolean reset) {
		this.loader = loader;
		this.reset = reset;
	}

	public void onResult(int code, List promoters) {
		if (code == STATUS_SUCCESS) {
			loader.onLoaded(code, promoters);
		} else {
			loader.onFailed(code, promoters);
		}
	}
}
