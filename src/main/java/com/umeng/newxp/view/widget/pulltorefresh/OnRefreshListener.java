package com.umeng.newxp.view.widget.pulltorefresh;

/**
 * 用户拉动并松开、触发刷新时回调；刷新做完后调用PullToRefreshBase.onRefreshComplete。
 */
public interface OnRefreshListener {
	void onRefresh(PullToRefreshBase refreshView);
}
