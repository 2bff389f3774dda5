/*
 * Copies the web page loading progress, which WebView reports as 0 to 100, onto the WapActivity's
 * progress bar before the default handling runs.
 */
package com.umeng.newxp.view.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WapChromeClient extends WebChromeClient {

	final WapActivity activity;

	WapChromeClient(WapActivity a) {
		this.activity = a;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}

}
