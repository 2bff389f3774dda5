/*
 * Click handler that opens one promoter with the context and data service of the detail screen,
 * reached through its PromoterLoadListener, and passes false for the opener's flag.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterClickListener implements View.OnClickListener {

    final PromoterLoadListener loader;
    final Promoter p;

    PromoterClickListener(PromoterLoadListener l, Promoter p) {
        this.loader = l;
        this.p = p;
    }

    @Override
    public void onClick(View v) {
        PromoterOpener.open(p, loader.detail.context, loader.detail.dataService, false);
    }
}
