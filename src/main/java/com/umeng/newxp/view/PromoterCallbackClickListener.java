/*
 * Click listener for a list item that gives the adapter's PromoterListener first claim on the
 * click. Only when no listener is set does it fall back to PromoterClickHandler.handleItemClick.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterCallbackClickListener implements View.OnClickListener {
    final PromoterListAdapter owner;
    final Promoter promoter;
    final int position;

    PromoterCallbackClickListener(PromoterListAdapter owner, Promoter promoter, int position) {
        this.owner = owner;
        this.promoter = promoter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickCallback != null) {
            owner.clickCallback.onPromoterClick(promoter);
        } else {
            // Unlike PromoterItemClickListener, this path passes false for the flag.
            PromoterClickHandler.handle(new IndexedPromoter(promoter, position), owner.context, owner.dataService, false, position);
        }
    }
}
