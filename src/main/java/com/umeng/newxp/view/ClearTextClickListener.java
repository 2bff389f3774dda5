/*
 * When clicked, clears the owning SearchFragment's search input by setting its text to an empty
 * string.
 */
package com.umeng.newxp.view;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final SearchFragment owner;

    ClearTextClickListener(SearchFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.searchInput.setText("");
    }
}
