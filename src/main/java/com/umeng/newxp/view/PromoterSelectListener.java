/*
 * Click handler for a promoter row. A click callback set on the adapter takes the click in place
 * of the default action; otherwise the promoter is opened with its position through
 * PromoterOpener.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterSelectListener implements View.OnClickListener {
    final PromoterBaseAdapter adapter;
    final Promoter promoter;
    final int position;

    PromoterSelectListener(PromoterBaseAdapter adapter, Promoter promoter, int position) {
        this.adapter = adapter;
        this.promoter = promoter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback receives only the promoter, not its position.
        if (adapter.clickCallback != null) {
            adapter.clickCallback.onPromoterClick(promoter);
        } else {
            PromoterClickHandler.handle(new IndexedPromoter(promoter, position),
                    adapter.context, adapter.dataService, false, position);
        }
    }
}
