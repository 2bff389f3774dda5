/*
 * Chrome client that calls n() on the given PullToRefreshWebView once a page reports 100 percent
 * progress; lower progress values are ignored.
 */
package com.taobao.munion.ewall2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient
{
	final PullToRefreshWebView refreshView;

	ProgressChromeClient(PullToRefreshWebView view)
	{
		super();
		this.refreshView = view;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		if (newProgress == 100)
			refreshView.onRefreshComplete();
	}

}
