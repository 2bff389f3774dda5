package com.pelralor;

import android.webkit.WebView;

final class PicksWebChromeClient extends JsConfirmChromeClient {

    PicksWebChromeClient(PelraLor browser) {
        this.browser = browser;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        this.browser.setTitle("Loading...");
        this.browser.setProgress(progress * 100);
        if (progress == 100) {
            this.browser.setTitle(webView.getUrl());
        }
    }

    final PelraLor browser;
}
