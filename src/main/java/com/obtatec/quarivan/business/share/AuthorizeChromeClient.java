/*
 * Chrome client for Authorize's web view that logs each load progress value, 0 to 100, under the
 * newProgress tag and otherwise keeps default behavior.
 */
package com.obtatec.quarivan.business.share;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AuthorizeChromeClient extends WebChromeClient {

    final Authorize authorize;

    AuthorizeChromeClient(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.d("newProgress", newProgress + "..");
    }
}
