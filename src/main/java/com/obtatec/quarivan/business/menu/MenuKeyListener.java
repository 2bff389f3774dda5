/*
 * Closes the menu when the Menu key goes down and consumes that event; all other keys and the
 * key-up fall through to normal handling.
 */
package com.obtatec.quarivan.business.menu;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {
    
    final MainCustomMenu owner;
    
    
    MenuKeyListener(MainCustomMenu owner) {
        this.owner = owner;
    }
    
    
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent key) {
        if (key.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_MENU) {
            owner.dismiss();
            return true;
        }
        return false;
    }
    
}
