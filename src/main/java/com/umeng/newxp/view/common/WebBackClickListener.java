/*
 * Handles the back button of WebPageDialog: it goes back one page in the web view, or shows a
 * short toast when there is no earlier page.
 */
package com.umeng.newxp.view.common;

import android.view.View;
import android.widget.Toast;

class WebBackClickListener implements View.OnClickListener {

	final WebPageDialog webPage;

	WebBackClickListener(WebPageDialog webPage) {
		this.webPage = webPage;
	}

	@Override
	public void onClick(View v) {

		// 如果可以后退
		if (webPage.webView.canGoBack()) {
			webPage.webView.goBack();
		} else {
			// The toast is the only response on the first page; the dialog stays open.
			Toast.makeText(webPage.context,
					"\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86\uff0c\u4eb2\uff5e",
					Toast.LENGTH_SHORT).show();
		}
	}

}
