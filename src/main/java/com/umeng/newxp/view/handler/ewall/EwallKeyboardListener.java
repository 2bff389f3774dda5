/*
 * Logs each keyboard state change under EwallSearchPanel.TAG, then stores the value unchanged in
 * owner.keyboardState for the panel to read.
 */
package com.umeng.newxp.view.handler.ewall;

import android.util.Log;

import com.umeng.newxp.view.widget.KeyboardStateListener;

class EwallKeyboardListener implements KeyboardStateListener {

    final EwallSearchPanel owner;

    EwallKeyboardListener(EwallSearchPanel search_panel) {
        owner = search_panel;
    }

    @Override
    public void onKeyboardStateChanged(int visiable) {
        Log.i(EwallSearchPanel.TAG, "the keyboard state has changed " + visiable);
        owner.keyboardState = visiable;
    }

}
