package com.pelralor;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    ReloadClickListener(PelraLor browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        this.browser.webView.reload();
    }

    final PelraLor browser;
}
