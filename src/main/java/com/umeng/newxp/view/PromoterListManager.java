/*
 * Sets up a ListView of promoters: it copies the initial list, builds a PromoterListAdapter over
 * that copy and binds it to the list. With a header, binding waits until the header's display
 * config is ready, either right away or after loadConfig reports through HeaderLoadListener. In
 * both paths attachHeader runs before bindAdapter. Later batches are appended to the same copy,
 * and the adapter is notified of each.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.controller.ListLoadListener;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.PromoterListener;

import java.util.ArrayList;
import java.util.List;

public class PromoterListManager {
    private PromoterBaseAdapter adapter;
    private ListView listView;
    private AdConfig loadListener;
    private int displayMode;
    private List promoters;


    public PromoterListManager(ListView listView, Context c, int nPerPage,
                               ExchangeHeader header, List promoters, int displayMode,
                               AdConfig loadListener) {
        this.displayMode = displayMode;
        this.listView = listView;
        this.loadListener = loadListener;
        // A separate copy, so adding to it never changes the caller's list.
        this.promoters = new ArrayList();

        this.promoters.addAll(promoters);
        adapter = new PromoterListAdapter(this, c, android.R.layout.simple_list_item_checked,
                this.promoters, nPerPage, this.displayMode, this.loadListener);

        if (header != null) {
            ListSyncMode config = header.getDataService().getListSyncMode();
            if (config != null && config.hasData()) {
                attachHeader(c, header, config);
                bindAdapter();
            } else {
                // Until the callback fires, the ListView has no adapter and shows no items.
                header.loadPreload(c, new HeaderLoadListener(this, header, c));
            }
        } else {
            bindAdapter();
        }

    }


    final void attachHeader(Context c, ExchangeHeader header, ListSyncMode config) {
        try {
            // A missing "display_type" defaults to "1". Any value above 0 attaches the header, so
            // 0 or a negative value keeps it off. Any failure, including a parse error, is only
            // logged, and the list is still bound afterwards.
            int displayType = config.count("display_type", "1");

            if (displayType > 0)
                header.attachHeader(c, listView);
        } catch (Throwable e) {
            Log.w(AdConstants.LOG_TAG, "can`t attach header,no match promoter.");
        }
    }

    public PromoterBaseAdapter getAdapter() {
        return adapter;
    }


    public void bindAdapter() {
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(true);
    }


    /**
     * Empty hook that PromoterListAdapter calls with each loaded count.
     */
    public void onCountChanged(int count) {
    }


    public void setLoadListener(ListLoadListener loadListener) {
        if (adapter != null)
            adapter.setLoadListener(loadListener);
    }


    public void setBindListener(com.umeng.newxp.controller.PromoterBindListener listener) {
        adapter.setBindListener(listener);
    }


    public void setClickListener(PromoterListener listener) {
        adapter.clickCallback = listener;
    }


    public void addPromoters(List list) {
        for (Promoter p : (List<Promoter>) list) {
            // Items with display_type 1 are skipped. The adapter is notified once per kept item,
            // so a batch with n kept items triggers n notifications.
            if (p.display_type != 1) {
                promoters.add(p);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
