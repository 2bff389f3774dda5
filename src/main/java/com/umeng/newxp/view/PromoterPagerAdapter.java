/*
 * PromoterListAdapter that reports each page change to its PromoterListController. It calls the
 * base changePage first, so the base handling finishes before onPageChanged runs.
 */
package com.umeng.newxp.view;

import android.content.Context;

import java.util.List;

class PromoterPagerAdapter extends PromoterListAdapter {
    final PromoterListController owner;

    PromoterPagerAdapter(PromoterListController owner, Context context, int layout, List promoters, int columnCount, int pageSize, com.umeng.newxp.b.AdConfig config) {
        super(context, layout, promoters, columnCount, pageSize, config);
        this.owner = owner;
    }
    @Override
    public void changePage(int page) {
        super.changePage(page);
        owner.onPageChanged(page);
    }

}
