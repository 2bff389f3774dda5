/*
 * Click handler that opens a promoter together with its list position through PromoterOpener,
 * using the adapter's context and data service. It passes true where PromoterSelectListener passes
 * false, and never consults a click callback.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterOpenListener implements View.OnClickListener {
    final PromoterBaseAdapter adapter;
    final Promoter promoter;
    final int position;

    PromoterOpenListener(PromoterBaseAdapter adapter, Promoter promoter, int position) {
        this.adapter = adapter;
        this.promoter = promoter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {


        PromoterClickHandler.handle(new IndexedPromoter(promoter, position),
                adapter.context, adapter.dataService, true, position);

    }
}
