/*
 * Sends a click on a list item to PromoterClickHandler.handleItemClick. It wraps the promoter and
 * its position in an IndexedPromoter and passes the adapter's context and config with the flag set
 * to true.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterItemClickListener implements View.OnClickListener {
    final PromoterListAdapter owner;
    final Promoter promoter;
    final int position;

    PromoterItemClickListener(PromoterListAdapter owner, Promoter promoter, int position) {
        this.owner = owner;
        this.promoter = promoter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PromoterClickHandler.handle(new IndexedPromoter(promoter, position), owner.context, owner.dataService, true, position);
    }
}
