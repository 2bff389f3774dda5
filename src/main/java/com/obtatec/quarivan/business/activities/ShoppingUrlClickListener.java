/*
 * Loads its fixed URL into the shopping WebView on click; a null or empty URL, or a WebView that
 * does not exist yet, makes the click do nothing.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class ShoppingUrlClickListener implements View.OnClickListener {
    final ShoppingActivity activity;
    final String url;

    ShoppingUrlClickListener(final ShoppingActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (url != null && !"".equals(url) && activity.webView != null) {
            activity.webView.loadUrl(url);
        }
    }

}
