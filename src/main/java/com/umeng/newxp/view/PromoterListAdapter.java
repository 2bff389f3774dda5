/*
 * Promoter adapter that, after the base class handles a load, passes the loaded count on to its
 * PromoterListManager's onCountChanged.
 */
package com.umeng.newxp.view;

import android.content.Context;

import com.umeng.newxp.b.AdConfig;

import java.util.List;

class PromoterListAdapter extends PromoterBaseAdapter {
    final PromoterListManager manager;

    PromoterListAdapter(PromoterListManager manager, Context c, int viewRId, List data, int limit,
                        int displayMode, AdConfig loadTask) {
        super(c, viewRId, data, limit, displayMode, loadTask);
        this.manager = manager;
    }


    @Override
    public void onItemsLoaded(int loadedCount) {
        // super runs first, so the base adapter has finished handling the load before the manager
        // is told.
        super.onItemsLoaded(loadedCount);
        manager.onCountChanged(loadedCount);
    }
}
