/*
 * Dismisses the menu on a touch outside the popup. It returns false, so every touch still gets the
 * popup's default handling.
 */
package com.obtatec.quarivan.business.menu;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {
    
    final MainCustomMenu owner;
    
    
    MenuTouchListener(MainCustomMenu owner) {
        this.owner = owner;
    }
    
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            owner.dismiss();
        }
        return false;
    }
    
}
