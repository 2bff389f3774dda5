/*
 * Handler for the fragment's share button. It reloads the index URL in the fragment's WebView only
 * when the progress bar is hidden, the URL is non-empty and the WebView exists.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.framework.util.StringUtils;

class ShoppingIndexFragmentClickListener implements View.OnClickListener {

	final ShoppingIndexFragment fragment;

	final String url;

	ShoppingIndexFragmentClickListener(ShoppingIndexFragment fragment, String url) {
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		if (fragment.progressBar.getVisibility() != View.VISIBLE
				&& StringUtils.isNotEmpty(url) && fragment.webView != null) {
			fragment.webView.loadUrl(url);
		}
	}
}
