/*
 * Static helper used by both tab fragments: it sets h.m to true, wraps the type string in a v, and
 * passes the parent and list to an af built from the context.
 */
package com.obtatec.quarivan.youmeng;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.b.v;
import com.umeng.newxp.c.h;
import com.umeng.newxp.view.af;

public class AdLoader {

    public static void showAd(Context context, ViewGroup parent, ListView list, String type) {        
        h.m = true;
        v viewData = new v(type);
        af ad = new af(context, viewData);
        ad.a(parent, list);
    }
}
