/*
 * Intercepts URL loads: a URL the owner's urlChecker matches is handed to onUrlLoading and returns
 * true, while any other URL returns false.
 */
package com.taobao.munion.ewall.ui;

import com.taobao.munion.webview.BaseWebViewClient;

class UrlOverrideHandler extends BaseWebViewClient {

	final LoginWebFragment owner;

	UrlOverrideHandler(LoginWebFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleUrl(String url) {
		boolean result = false;
		if (this.owner.urlChecker.matches(url)) {
			this.owner.onUrlLoading(url);
			result = true;
		}
		return result;
	}
}
