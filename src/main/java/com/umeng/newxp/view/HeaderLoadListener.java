/*
 * Callback for the header's config load: it attaches the header when a display config exists, then
 * binds the list adapter. It ignores the result code and the promoters, so the list is bound even
 * when no config came back.
 */
package com.umeng.newxp.view;

import android.content.Context;

import com.umeng.newxp.controller.DisplayConfig;
import com.umeng.newxp.controller.PromoterCallback;

import java.util.List;

class HeaderLoadListener implements PromoterCallback {
    final PromoterListManager manager;
    final ExHeader header;
    final Context context;

    HeaderLoadListener(PromoterListManager manager, ExHeader header, Context context) {
        this.manager = manager;
        this.header = header;
        this.context = context;
    }

    @Override
    public void onResult(int resultCode, List promoters) {

        DisplayConfig config = header.getService().getDisplayConfig();

        if (config != null)
            manager.attachHeader(context, header, config);

        manager.bindAdapter();

    }
}
