/*
 * Reloads the stored URL on tap, but only when no load is in progress, judged by the progress bar
 * not being visible, and only when mUrl is non-empty and the WebView exists.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class ShoppingReloadClickListener implements View.OnClickListener {

    final ShoppingParentActivity owner;

    ShoppingReloadClickListener(final ShoppingParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.progressBar.getVisibility() != View.VISIBLE && owner.mUrl != null
                && !"".equals(owner.mUrl) && owner.webView != null) {
            owner.webView.loadUrl(owner.mUrl);
        }
    }

}
