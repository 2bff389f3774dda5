package com.taobao.munion.ewall2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taobao.munion.res.ResourceUtil;
import com.umeng.newxp.view.widget.pulltorefresh.PullToRefreshBase;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {
	private final WebChromeClient chromeClient = new ProgressChromeClient(this);

	private static final com.umeng.newxp.view.widget.pulltorefresh.t DEFAULT_HANDLER = new WebViewRefreshListener();

	public PullToRefreshWebView(Context context) {
		super(context);

		a(DEFAULT_HANDLER);

		n.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		a(DEFAULT_HANDLER);

		n.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, com.umeng.newxp.view.widget.pulltorefresh.h mode) {
		super(context, mode);

		a(DEFAULT_HANDLER);

		n.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, com.umeng.newxp.view.widget.pulltorefresh.h mode,
			com.umeng.newxp.view.widget.pulltorefresh.m style) {
		super(context, mode, style);

		a(DEFAULT_HANDLER);

		n.setWebChromeClient(chromeClient);
	}

	@Override
	public final com.umeng.newxp.view.widget.pulltorefresh.l p() {
		return com.umeng.newxp.view.widget.pulltorefresh.l.VERTICAL;
	}

	@Override
	protected void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		n.restoreState(savedInstanceState);
	}

	@Override
	protected WebView a(Context context, AttributeSet attrs) {
		WebView webView;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			webView = new OverScrollWebView(this,context, attrs);
		} else {
			webView = new ObservableWebView(context, attrs);
		}

		webView.setId(ResourceUtil.getId("webview"));
		return webView;
	}

	@Override
	protected void b(Bundle saveInstanceState) {
		super.b(saveInstanceState);
		n.saveState(saveInstanceState);
	}

	@Override
	protected boolean y() {
		return false;
	}

	@Override
	protected boolean z() {
		return n.getScrollY() == 0;
	}
}
