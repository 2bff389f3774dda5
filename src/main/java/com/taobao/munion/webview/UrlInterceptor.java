/*
 * Hook MunionWebViewClient consults first; true means the navigation is handled.
 */
package com.taobao.munion.webview;

public abstract class UrlInterceptor {
	public abstract boolean shouldInterceptUrl(String url);
}
