/*
 * List view that remembers the last footer view added, so setFooterVisible can detach and
 * re-attach it without the caller keeping a reference. addFooterView records the view and
 * removeFooterView forgets it. setFooterVisible calls the superclass methods directly, so the
 * remembered view survives being hidden.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FooterListView extends AmigoListView {
    private View footerView;

    public FooterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public View getFooterView() {
        return footerView;
    }
    
    @Override
    public void addFooterView(View v) {
        footerView = v;
        super.addFooterView(footerView);
    }
    
    public void setFooterVisible(int visibility) {
        if(footerView != null) {
            if(visibility == View.VISIBLE) {
                // Re-adds the footer only when the list has no footers, so repeated VISIBLE calls
                // do not add it twice.
                if(getFooterViewsCount() == 0) {
                    super.addFooterView(footerView);
                }
            } else {
                if(getFooterViewsCount() >= 0) {
                    super.removeFooterView(footerView);
                }
            }
        }
    }

    @Override
    public boolean removeFooterView(View v) {
        footerView = null;
        return super.removeFooterView(v);
    }

}
