package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;
import com.obtatec.quarivan.R;

class ShoppingShareClickListener implements View.OnClickListener {

    final ShoppingParentActivity owner;

    ShoppingShareClickListener(final ShoppingParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With storage low, sharing is refused with a toast; otherwise the share content is handed to
        // shareScreenshot.
        if (StorageManagerProxy.getInstance().isSpaceLow()) {
            ToastHelper.showMessage(R.string.upgrade_sdcard_no_memory, owner);
        } else {
            String shareUrl = owner.getShareContent();
            owner.shareScreenshot(shareUrl);
        }
    }

}
