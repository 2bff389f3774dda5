/*
 * A pull-to-refresh container whose refreshable child is a web view, chosen by API level and given
 * a ProgressChromeClient. Every constructor installs a shared static refresh listener and the
 * chrome client after the base constructor returns. Pulling works only from the top: start is
 * ready when the page's scrollY is 0, and end is never ready. Saved and restored state includes
 * the web view's own state through saveState and restoreState.
 */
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
	/**
	 * Each instance gets its own chrome client, which holds a reference to this container.
	 */
	private final WebChromeClient chromeClient = new ProgressChromeClient(this);

	/**
	 * Static, so a single WebViewRefreshListener instance serves every container.
	 */
	private static final com.umeng.newxp.view.widget.pulltorefresh.OnRefreshListener DEFAULT_HANDLER = new WebViewRefreshListener();

	public PullToRefreshWebView(Context context) {
		super(context);

		setOnRefreshListener(DEFAULT_HANDLER);

		mRefreshableView.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOnRefreshListener(DEFAULT_HANDLER);

		mRefreshableView.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, Mode mode) {
		super(context, mode);

		setOnRefreshListener(DEFAULT_HANDLER);

		mRefreshableView.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);

		setOnRefreshListener(DEFAULT_HANDLER);

		mRefreshableView.setWebChromeClient(chromeClient);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
		super.onPtrRestoreInstanceState(savedInstanceState);
		mRefreshableView.restoreState(savedInstanceState);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		WebView webView;
		// From API 9 onward, an OverScrollWebView that also receives this container is used; older
		// versions get an ObservableWebView.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			webView = new OverScrollWebView(this,context, attrs);
		} else {
			webView = new ObservableWebView(context, attrs);
		}

		webView.setId(ResourceUtil.getId("webview"));
		return webView;
	}

	@Override
	protected void onPtrSaveInstanceState(Bundle saveInstanceState) {
		super.onPtrSaveInstanceState(saveInstanceState);
		mRefreshableView.saveState(saveInstanceState);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return false;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return mRefreshableView.getScrollY() == 0;
	}
}
