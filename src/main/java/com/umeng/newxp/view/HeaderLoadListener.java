/*
 * Callback for the header's config load: it attaches the header when a display config exists, then
 * binds the list adapter. It ignores the result code and the promoters, so the list is bound even
 * when no config came back.
 */
package com.umeng.newxp.view;

import android.content.Context;

import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.controller.ListResultCallback;

import java.util.List;

class HeaderLoadListener implements ListResultCallback {
    final PromoterListManager manager;
    final ExchangeHeader header;
    final Context context;

    HeaderLoadListener(PromoterListManager manager, ExchangeHeader header, Context context) {
        this.manager = manager;
        this.header = header;
        this.context = context;
    }

    @Override
    public void onResult(int resultCode, List promoters) {

        ListSyncMode config = header.getDataService().getListSyncMode();

        if (config != null)
            manager.attachHeader(context, header, config);

        manager.bindAdapter();

    }
}
