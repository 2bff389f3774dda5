/*
 * Reports WebView loading progress to the dialog's progress bar and logs each update.
 */
package com.umeng.newxp.view.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.c.AdConstants;

class WebProgressClient extends WebChromeClient {

	final WebPageDialog webPage;

	WebProgressClient(WebPageDialog webPage) {
		this.webPage = webPage;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		UfpLogger.debug(AdConstants.LOG_TAG, "Webview loading progress: " + newProgress);
		if (webPage.progressBar != null) {
			webPage.progressBar.setProgress(newProgress);
			// The bar is hidden only above 90: progress 95 hides it, while 90 leaves it visible;
			// loadContent shows it again.
			if (newProgress > 90) {
				webPage.progressBar.setVisibility(View.INVISIBLE);
			}
		}
	}
}
