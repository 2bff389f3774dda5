package com.pelralor;

import android.content.Context;
import android.webkit.WebView;

/**
 * The browser's page view; until the browser sets its own client, script dialogs (alert, confirm,
 * prompt, before-unload) are answered with confirm.
 */
final class BrowserWebView extends WebView {

    BrowserWebView(Context context) {
        super(context);
        setWebChromeClient(new JsConfirmChromeClient());
    }
}
