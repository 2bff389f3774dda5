/*
 * WebViewClient that first offers each navigation to a UrlInterceptor. If the interceptor
 * declines, on API 11 and above it reloads the URL itself with SDK query parameters added. When a
 * page finishes it restores network images and caches login cookies, and it cancels any load that
 * reports an SSL error.
 */
package com.taobao.munion.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taobao.munion.util.Logger;
import com.taobao.munion.util.LoginManager;

public class MunionWebViewClient extends WebViewClient {
	private UrlInterceptor urlInterceptor = null;

	/**
	 * Example: "a/p" becomes "a/p?pagemode=1&mmusdk=1" and "a/p?x=1" becomes
	 * "a/p?x=1&pagemode=1&mmusdk=1"; a URL already holding that exact pair is left unchanged.
	 */
	private String appendMmusdkMode(String url) {
		if (!url.contains("pagemode=1&mmusdk=1")) {
			if (!url.contains("?")) {
				url += "?pagemode=1&mmusdk=1";
			} else {
				url += "&pagemode=1&mmusdk=1";
			}
		}
		return url;
	}

	private String appendPageMode(String url) {
		if (!url.contains("pagemode=1")) {
			if (!url.contains("?")) {
				url += "?pagemode=1";
			} else {
				url += "&pagemode=1";
			}
		}
		return url;
	}

	public void setUrlInterceptor(UrlInterceptor interceptor) {
		urlInterceptor = interceptor;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// MunionWebview blocks network images at setup, so they load only once the page has
		// finished.
		view.getSettings().setBlockNetworkImage(false);
		LoginManager.cacheLoginCookies(url);
		super.onPageFinished(view, url);

		// Reports an unchanged scroll position; a view that is not a MunionWebview throws
		// ClassCastException, which is caught and printed.
		try {
			((MunionWebview) view).onScrollChanged(view.getScrollX(),
					view.getScrollY(), view.getScrollX(), view.getScrollY());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap icon) {
		super.onPageStarted(view, url, icon);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		if (handler != null) {
			handler.cancel();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.logDebug("shouldOverrideUrlLoading " + url);
		boolean handled = false;
		if (urlInterceptor != null) {
			handled = urlInterceptor.shouldInterceptUrl(url);
		}

		if (!handled) {
			// Returning true after loadUrl stops the WebView from loading the raw URL; below API
			// 11, and for ad click links, the URL loads unchanged.
			if (Build.VERSION.SDK_INT >= 11) {
				if (url.contains("mclick.simba.taobao.com")) {
					// the WebView loads ad click links itself, without the extra parameters
					handled = false;
				} else {
					view.loadUrl(appendMmusdkMode(url));
					handled = true;
				}
			} else {
				handled = false;
			}
		}
		return handled;
	}
}
