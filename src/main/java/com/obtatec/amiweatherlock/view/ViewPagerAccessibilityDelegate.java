/*
 * Answers accessibility requests for a ViewPager using its adapter and current page. Node info
 * gets the ViewPager class name, a flag that is true only with more than one page, and action 4096
 * or 8192 when a later or earlier page exists. Events also get the class name. Performing 4096
 * moves forward one page and 8192 moves back one, and either returns false when the bound fails.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class ViewPagerAccessibilityDelegate extends android.support.v4.view.j {
    
    final ViewPager pager;

    ViewPagerAccessibilityDelegate(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void a(View view, android.support.v4.view.a.ah ah) {
        super.a(view, ah);
        ah.b(ViewPager.class.getName());
        ah.l(pager.adapter != null && pager.adapter.getCount() > 1);
        // With three pages, index 0 offers only 4096, index 1 offers both, and index 2 offers only
        // 8192.
        if (pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < pager.adapter.getCount() - 1)
            ah.d(4096);
        if (pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount())
            ah.d(8192);
    }

    @Override
    public void a(View view, AccessibilityEvent accessibilityevent) {
        super.a(view, accessibilityevent);
        accessibilityevent.setClassName(ViewPager.class.getName());
    }

    @Override
    public boolean a(View view, int i, Bundle bundle) {
        boolean flag = true;
        // Actions the superclass handles return true without any paging here.
        if (!super.a(view, i, bundle)) {
            switch (i) {
            case 4096:
                if (pager.adapter == null || pager.currentItem < 0 || pager.currentItem >= pager.adapter.getCount() - 1) {
                    flag = false;
                } else {
                    pager.setCurrentItem(1 + pager.currentItem);
                }
                break;

            case 8192:
                if (pager.adapter == null || pager.currentItem <= 0 || pager.currentItem >= pager.adapter.getCount()) {
                    flag = false;
                } else {
                    pager.setCurrentItem(pager.currentItem - 1);
                }
                break;

            default:
                flag = false;
            }
        }
        return flag;
    }
}
