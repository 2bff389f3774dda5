/*
 * Chooses the layout to inflate for a template style and the holder class used for its rows. Both
 * are static lookups with no shared state.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.view.View;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;

public final class EWallViewFactory {

    /**
     * WATERFALL inflates the waterfall grid layout from the umwall resources, and every other
     * style, listed or not, gets the ewall list layout. A null type throws from the switch.
     */
    public static View createView(Context context, TemplateStyle type) {
        View view = null;
        switch (type) {
            case WATERFALL:
                view = View.inflate(context, com.umeng.newxp.view.handler.umwall.WallResourceIds.getHlTemplateGridWaterflow(context), null);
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
     * Every type maps to the app-style row TuangouDetailHolder; source is not read.
     */
    public static Class getItemClass(TemplateStyle type, ItemCategory source) {
        Class cls = null;
        switch (type) {
            default:
                cls = com.umeng.newxp.view.handler.umwall.tuangou.TuangouDetailHolder.class;
                break;
        }
        return cls;
    }
}
