/*
 * Accessibility delegate for this package's ViewPager. It reports the class name ViewPager, marks
 * the pager scrollable when the adapter holds more than one page, and offers forward and backward
 * actions. Each action is advertised and performed under the same bounds on mCurItem, so the
 * actions offered match what performAccessibilityAction accepts.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final ViewPager pager;

    PagerAccessibilityDelegate( ViewPager viewPager ) {
        pager = viewPager;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(ViewPager.class.getName());
        // A null adapter or a single page gives false; for example, a count of 1 is not
        // scrollable.
        info.setScrollable(pager.mAdapter != null && pager.mAdapter.getCount() > 1);
        // Offered only when a later page exists. With 3 pages and mCurItem 2, the test 2 < 2
        // fails, so no forward action is added. 0x1000 is the 4096 handled below.
        if (pager.mAdapter != null && pager.mCurItem >= 0 && pager.mCurItem < pager.mAdapter.getCount() - 1) {
            info.addAction(0x1000);
        }
        if (pager.mAdapter != null && pager.mCurItem > 0 && pager.mCurItem < pager.mAdapter.getCount()) {
            info.addAction(0x2000);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName(ViewPager.class.getName());
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // Actions the base delegate handles take priority; only the ones it rejects reach the
        // switch.
        if (super.performAccessibilityAction(view, action, arguments)) {
            return true;
        }
        switch (action) {
        case 4096: 
            if (pager.mAdapter == null || pager.mCurItem < 0 || pager.mCurItem >= pager.mAdapter.getCount() - 1) {
                return false;
            } else {
                pager.setCurrentItem(1 + pager.mCurItem);
                return true;
            }

        case 8192:
            if (pager.mAdapter == null || pager.mCurItem <= 0 || pager.mCurItem >= pager.mAdapter.getCount()) {
                return false;
            } else {
                pager.setCurrentItem(pager.mCurItem - 1);
                return true;
            }
        }
        return false;
    }
}
