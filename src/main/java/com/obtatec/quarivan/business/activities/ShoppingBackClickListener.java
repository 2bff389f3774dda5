package com.obtatec.quarivan.business.activities;

import android.view.View;

class ShoppingBackClickListener implements View.OnClickListener {

    final ShoppingParentActivity owner;

    ShoppingBackClickListener(final ShoppingParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // On the offline page, or with no history left, back closes the activity instead of
        // navigating.
        if (owner.isOfflinePage() || !owner.webView.canGoBack()) {
            owner.finish();
        } else {
            owner.webView.goBack();
        }
    }

}
