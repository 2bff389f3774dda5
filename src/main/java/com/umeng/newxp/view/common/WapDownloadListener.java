/*
 * Hands downloads started from a WebPageDialog's page to the download service instead of the
 * browser, and skips empty URLs. Only the URL is forwarded; the user agent, content type and
 * length are ignored.
 */
package com.umeng.newxp.view.common;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.umeng.common.logging.UfpLogger;
import com.umeng.common.ufp.net.DownloadServiceClient;

class WapDownloadListener implements DownloadListener {

	final WebPageDialog dialog;

	WapDownloadListener(WebPageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		if (!TextUtils.isEmpty(url)) {
			UfpLogger.debug(WebPageDialog.className, "start downlaod url " + url);
			new DownloadServiceClient(dialog.context, "xp", "", url, null)
					.startDownloadService();
		}

	}
}
