/*
 * On a pull-to-refresh gesture, casts what refreshView.f() returns to WebView and reloads it. The
 * cast throws ClassCastException if it is anything else.
 */
package com.taobao.munion.ewall2;

import android.webkit.WebView;

import com.umeng.newxp.view.widget.pulltorefresh.PullToRefreshBase;
import com.umeng.newxp.view.widget.pulltorefresh.OnRefreshListener;

final class WebViewRefreshListener implements OnRefreshListener
{
	@Override
	public void onRefresh(PullToRefreshBase refreshView)
	{
		WebView view = (WebView) refreshView.getRefreshableView();
		view.reload();
	}

}
