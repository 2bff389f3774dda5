/*
 * Forwards a click on a promoter view to PromoterClickHandler.handleClick. It uses the context and
 * data service from the owner's detail and passes false as the last flag.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.Promoter;

class PromoterViewClickListener implements View.OnClickListener {
    final PromoterPanelBinder owner;
    final Promoter promoter;

    PromoterViewClickListener(PromoterPanelBinder owner, Promoter promoter) {
        this.owner = owner;
        this.promoter = promoter;
    }
    @Override
    public void onClick(View v) {
        com.umeng.newxp.core.PromoterClickHandler.handle(new com.umeng.newxp.core.IndexedPromoter(promoter, 0), owner.detail.context, owner.detail.dataService, false, 0);
    }
}
