/*
 * Per-row click handler that OptionAdapter builds with a fixed position. A click stores that
 * position as the popup's selected index, dismisses the popup, then calls selectOption on the
 * adapter.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class OptionClickListener implements android.view.View.OnClickListener {

    final OptionAdapter owner;
    final int position;

    OptionClickListener(OptionAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    
    }

    @Override
    public void onClick(View view) {
        owner.popup.selectedIndex = position;
        owner.popup.popupWindow.dismiss();
        owner.selectOption(position);
    }

}
