/*
 * Click action that opens promoter content according to the host config's landing type, then runs
 * the base task. On the first run the promoter list is read from the PromoterStore and kept for
 * later runs. ALI launches an app and falls back to a wall, WAP with a URL opens a browser dialog,
 * and anything else shows the wall with the cached items.
 */
package com.umeng.newxp.view;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;

import com.umeng.newxp.LandingType;
import com.umeng.newxp.common.ExchangeUtils;
import com.umeng.newxp.service.PromoterStore;
import com.umeng.newxp.b.ResultCallback;
import com.umeng.newxp.view.common.WebPageDialog;
import com.umeng.newxp.view.handler.LandingHandler;
import com.umeng.newxp.view.handler.umwall.WallType;

import java.util.ArrayList;
import java.util.List;

class OpenPromoterAction extends CloseCallbackTask {
    final ResultHandler parent;
    final ResultCallback listener;
    List items = new ArrayList();

    OpenPromoterAction(ResultHandler handler, ResultCallback listener) {
        super(handler.host);
        this.parent = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The list is refilled only while empty, so a query that returned nothing is retried on
        // the next click. The store is keyed by slotId, or by the app key when slotId is empty.
        if (items.size() == 0) {
            PromoterStore list = PromoterStore
                    .getInstance(parent.host.context,
                            TextUtils.isEmpty(parent.host.config.slotId) ? ExchangeUtils
                                    .getAppKey(parent.host.context, parent.host.config)
                                    : parent.host.config.slotId);
            items.addAll(list.query(PromoterStore.DEFAULT_FILTER));
        }

        if (parent.host.config.landingType == LandingType.ALI) {
            try {
                LandingHandler.launchApp(parent.host.context,
                        parent.host.config);
                // Opening clears the tips: newTips becomes -1 and the listener receives -1, which
                // UnreadCountListener treats as hiding the tips.
                if (listener != null) {
                    parent.host.config.newTips = -1;
                    listener.onResult(-1);
                }
            } catch (ActivityNotFoundException e) {
                LandingHandler.showTypedWall(parent.host.context,
                        parent.host.config, items,
                        WallType.ELECTRICITY_WALL);
            }
        } else {
            // A WAP landing needs a non-empty wapUrl; without one it falls through to the regular
            // wall.
            if (LandingType.WAP == parent.host.config.landingType
                    && !TextUtils.isEmpty(parent.host.config.wapUrl)) {

                WebPageDialog wd = new WebPageDialog(
                        parent.host.context,
                        parent.host.config.wapUrl, false);
                wd.setShowActionBar(false).show();
                if (listener != null) {
                    parent.host.config.newTips = -1;
                    listener.onResult(-1);
                }
            } else {
                LandingHandler.showWall(parent.host.context,
                        parent.host.config, items);
            }

        }

        super.run();

    }

}
