package com.pelralor;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(PelraLor browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        this.browser.finish();
    }

    final PelraLor browser;
}
