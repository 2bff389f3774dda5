/*
 * Touch listener that consumes the release of a gesture while the tab layout's clickable flag is
 * false, so no click fires. Every other action is passed on.
 */
package com.lorrotia.internal.widget;

import android.view.MotionEvent;
import android.view.View;

class ActionBarTouchListener implements View.OnTouchListener{

final TabIndicatorLayout tabLayout;

ActionBarTouchListener(TabIndicatorLayout tabindicatorlayout)
{
    tabLayout = tabindicatorlayout;
}

@Override
public boolean onTouch(View v, MotionEvent event)
{
    boolean consumed = false;
    // Masking strips the pointer index before the ACTION_UP test.
    switch(event.getAction() & MotionEvent.ACTION_MASK){
    case MotionEvent.ACTION_UP:
        if(!tabLayout.clickable)
        {
            consumed = true;
        }
        break;

    default:
        consumed = false;
        break;
    }
    return consumed;
}

}
