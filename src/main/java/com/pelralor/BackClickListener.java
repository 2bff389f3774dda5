package com.pelralor;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    BackClickListener(PelraLor browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        if (this.browser.webView.canGoBack()) {
            this.browser.webView.goBack();
        }
    }

    final PelraLor browser;
}
