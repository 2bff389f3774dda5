/*
 * Lets a caller claim a URL before BundleUrlInterceptor routes it.
 */
package com.taobao.munion.webview;

public interface UrlHandledChecker {
	public boolean isUrlHandled(String url);
}
