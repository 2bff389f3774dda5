/*
 * Forwards a click to ClickDispatcher in the same way as PromoterClickListener, differing only in
 * the boolean argument.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.IndexedPromoter;

class PromoterActionClickListener implements View.OnClickListener {
    final EwallItemHandler owner;
    final Promoter promoter;
    final int position;
    final AdConfig config;

    PromoterActionClickListener(EwallItemHandler owner, Promoter promoter, int position, AdConfig config) {
        super();
        this.owner = owner;
        this.promoter = promoter;
        this.position = position;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        // Passing true here, where PromoterClickListener passes false, is the only difference;
        // position goes into the PositionedPromoter and also in as the last argument.
        PromoterClickHandler.handle(new IndexedPromoter(promoter, position), owner.context, config, true, position);
    }
}
