package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.view.View;

import com.umeng.newxp.ItemSource;
import com.umeng.newxp.ContentType;

public final class EWallViewFactory {

    /**
     * Only WATERFALL gets the waterfall layout; every other type falls back to the list template.
     * The view has no parent, and a null type throws on the switch.
     */
    public static View createView(Context context, ContentType type) {
        View view = null;
        switch (type) {
            case WATERFALL:
                view = View.inflate(context, EwallResourceIds.getHlWaterfallLayout(context), null);
                break;
            case IMGLIST:
            case LIST:
            case GRID:
                view = View.inflate(context, EwallResourceIds.getHlTemplateListLayout(context), null);
                break;
            default:
                view = View.inflate(context, EwallResourceIds.getHlTemplateListLayout(context), null);
                break;
        }
        return view;
    }

    /**
     * Every type maps to EwallItemHolder; source is not read.
     */
    public static Class getItemClass(ContentType type, ItemSource source) {
        Class cls = null;
        switch (type) {
            default:
                cls = EwallItemHolder.class;
                break;
        }
        return cls;
    }
}
