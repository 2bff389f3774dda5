/*
 * Drives WapActivity page loading. It keeps every link inside the same web view, shows the loading
 * indicator while a page loads and hides it when done, and toasts load errors.
 */
package com.umeng.newxp.view.common;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

// 控制页面加载和跳转
class WapPageClient extends WebViewClient {

	final WapActivity activity;

	WapPageClient(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here stops the system from opening an external
		// browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadingView.setVisibility(View.INVISIBLE);
		// The activity is told about finished pages only when its config enables flagOne, and then
		// once for each finished page.
		if (activity.config.flagOne) {
			activity.onLoaded();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(activity.context, "Oh no! " + description,
				Toast.LENGTH_SHORT).show();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
