/*
 * Web client for WebPageDialog that treats a load error on a non-web URL as a link for another
 * app.
 */
package com.umeng.newxp.view.common;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WapErrorClient extends WebViewClient {

	final WebPageDialog dialog;

	WapErrorClient(WebPageDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		try {
			Uri uri = Uri.parse(failingUrl);

			String scheme = uri.getScheme();

			// 非网页链接交给系统处理
			if (!scheme.equals("http") && !scheme.equals("https")) {
				Intent intent = new Intent();
				intent.setData(uri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				dialog.getContext().startActivity(intent);
				// The dialog closes only when the failing link was its first page and there is
				// nothing to go back to.
				if (!dialog.webView.canGoBack()) {
					dialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
