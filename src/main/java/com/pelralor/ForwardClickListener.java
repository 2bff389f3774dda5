package com.pelralor;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

    ForwardClickListener(PelraLor browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        if (this.browser.webView.canGoForward()) {
            this.browser.webView.goForward();
        }
    }

    final PelraLor browser;
}
