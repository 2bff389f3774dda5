/*
 * Row click handler for OptionPopup. It records the clicked index, dismisses the popup window,
 * then passes the same index to the popup's listener, which therefore sees selectedIndex already
 * updated.
 */
package com.obtatec.quarivan.business.views;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final OptionPopup owner;

    PopupItemClickListener(OptionPopup popup) {
        super();
        owner = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.selectedIndex = position;
        owner.popupWindow.dismiss();
        Log.d("dev", "onclick  ");
        owner.listener.onOptionSelected(owner.selectedIndex);
    }

}
