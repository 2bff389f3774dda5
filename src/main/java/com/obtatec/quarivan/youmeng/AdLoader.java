/*
 * Static helper used by both tab fragments: it sets the ad debug mode, wraps the type string in an
 * AdConfig, and passes the parent and list to an ExchangeViewManager built from the context.
 */
package com.obtatec.quarivan.youmeng;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.view.ExchangeViewManager;

public class AdLoader {

    public static void showAd(Context context, ViewGroup parent, ListView list, String type) {        
        AdConstants.DEBUG_MODE = true;
        AdConfig viewData = new AdConfig(type);
        ExchangeViewManager ad = new ExchangeViewManager(context, viewData);
        ad.addView(parent, list);
    }
}
