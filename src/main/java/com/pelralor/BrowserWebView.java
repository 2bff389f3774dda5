package com.pelralor;

import android.content.Context;
import android.webkit.WebView;

/**
 * The browser's page view; script dialogs (alert, confirm, prompt, before-unload) are answered with
 * confirm, by this client and by the browser's own, which extends it.
 */
final class BrowserWebView extends WebView {

    BrowserWebView(Context context) {
        super(context);
        setWebChromeClient(new JsConfirmChromeClient());
    }
}
