/*
 * WebView subclass that sets itself up for the SDK's pages. Every constructor runs init, which
 * installs a MunionWebViewClient, turns on JavaScript, storage, caching and zoom, blocks network
 * images until the client re-enables them, and attaches a download listener. Touches are forwarded
 * to the EventBus without being consumed, and URL interception is passed on to the current client.
 */
package com.taobao.munion.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.taobao.munion.events.bus.EventBus;

public class MunionWebview extends WebView implements View.OnTouchListener {
	protected MunionWebViewClient munionClient;

	protected Context mContext;

	public MunionWebview(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public MunionWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public MunionWebview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		setOnTouchListener(this);
		// The field has no initializer, so it is still null when a constructor reaches this check,
		// and a default client is always installed.
		if (munionClient == null) {
			munionClient = new MunionWebViewClient();
			setMunionClient(munionClient);
		}

		this.setVerticalScrollBarEnabled(false);
		requestFocus();
		WebSettings settings = this.getSettings();
		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		// The app cache is capped at 1024 * 1024 * 5 = 5,242,880 bytes.
		settings.setAppCacheMaxSize(1024 * 1024 * 5);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setSavePassword(false);
		settings.setDatabaseEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setBlockNetworkImage(true);
		if (Build.VERSION.SDK_INT >= 5) {
			settings.setDatabaseEnabled(true);
			// Context.getDir creates the private "database" directory if it is absent; the same
			// path holds both web databases and geolocation data.
			String dir = mContext.getDir("database", Context.MODE_PRIVATE)
					.getPath();
			settings.setDatabasePath(dir);
			settings.setGeolocationEnabled(true);
			settings.setGeolocationDatabasePath(dir);
		}
		setDownloadListener(new MunionDownloadListener(this));
	}

	/**
	 * Keeps the field and the WebView's client the same object, so setUrlInterceptor reaches the
	 * client that actually receives callbacks.
	 */
	public void setMunionClient(MunionWebViewClient client) {
		munionClient = client;
		super.setWebViewClient(client);
	}

	public void setUrlInterceptor(UrlInterceptor interceptor) {
		munionClient.setUrlInterceptor(interceptor);
	}

	public void addJsBridge(Object object, String name) {
		addJavascriptInterface(object, name);
	}

	/**
	 * Public so MunionWebViewClient can call it after a page loads.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// report the touch, then let the WebView handle it as usual
		EventBus.getInstance().onTouchEvent(super.getContext(), event);
		return false;
	}
}
